/*
 * Pairs an authorization flag with one AuthResult. hasAuth is stored on its own and is not derived
 * from that object.
 */
package com.fenvalin.redianbusiness.module.entity;

public class RealNameResult {

    /**
     * authenticationResult : [{"authenticationTime":1560234037075,"id":"8819371842191360","realName":"****","status":1,"submitTime":1560234033092}]
     * hasAuth : true
     */

    public boolean hasAuth;
    public AuthResult authenticationResult;

}

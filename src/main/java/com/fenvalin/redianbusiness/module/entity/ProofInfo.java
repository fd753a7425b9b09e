/*
 * Serializable holder of a list of URL strings, which is null until assigned.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.List;

public class ProofInfo implements Serializable {

    public List<String> urlList;

}

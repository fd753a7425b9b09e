/*
 * Plain JUnit checks, with no Android runner, of the conversion helpers that pages rely on. It
 * covers date text and timestamps in local time, comparing and counting date ranges, formatting
 * prices, empty checks on collections and arrays, and comparing version strings. Calendar values
 * are built in the default time zone, so the expected timestamps follow whatever zone the JVM runs
 * in.
 */
package com.fenvalin.redianbusiness.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/** The conversions that dates, amounts, lists and the version check go through. */
public class UtilRulesTest {

    @Test
    public void datesPickedAndSentAgree() {
        Calendar c = Calendar.getInstance();
        c.set(2021, Calendar.MARCH, 1, 15, 30, 20);
        long picked = c.getTimeInMillis();
        // A date picker's pick and the default of today land in the same field, which is sent as
        // that day's midnight.
        String text = DataUtil.getDateByEN2(DataUtil.getSecond(picked));
        assertEquals("2021-03-01", text);
        assertEquals(text, DataUtil.getDateBy9(picked));
        c.set(2021, Calendar.MARCH, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        // date2TimeStamp parses a yyyy-MM-dd string as local midnight, in milliseconds.
        assertEquals(c.getTimeInMillis(), DataUtil.date2TimeStamp(text));
        assertEquals(c.getTimeInMillis(), DataUtil.dateToTimeStamp(text + " 00:00:00"));
        // 86399000 ms is 23 h 59 min 59 s, the last whole second of the same day.
        assertEquals(c.getTimeInMillis() + 86399000L, DataUtil.dateToTimeStamp(text + " 23:59:59"));
        // An unparseable date gives 0 instead of throwing, so callers must treat 0 as a failed
        // parse.
        assertEquals(0, DataUtil.date2TimeStamp("not a date"));
        // getDateByCN6 expects seconds, which is why the millisecond value is divided by 1000.
        assertEquals("2021年03月01日 15:30:20", DataUtil.getDateByCN6(picked / 1000));
        assertEquals("15:30", DataUtil.getHHmm(picked));
        // 125 seconds is 2 minutes and 5 seconds.
        assertEquals("2分5秒", DataUtil.getMinuteSecondCN(125));
    }

    @Test
    public void dateRangesAreCheckedAndCounted() {
        // 1: end before start (refused), 2: same day, 3: end after start, 0: unreadable.
        assertEquals(1, DataUtil.getTimeCompareSize("2021-03-02", "2021-03-01"));
        assertEquals(2, DataUtil.getTimeCompareSize("2021-03-01", "2021-03-01"));
        assertEquals(3, DataUtil.getTimeCompareSize("2021-02-28", "2021-03-01"));
        assertEquals(0, DataUtil.getTimeCompareSize("", "2021-03-01"));
        // Over a month end, and the same day gives 0 (the page shows "共1天").
        assertEquals(2, DataUtil.getGapCount(DataUtil.date2TimeStamp("2021-02-27"), DataUtil.date2TimeStamp("2021-03-01")));
        assertEquals(0, DataUtil.getGapCount(DataUtil.date2TimeStamp("2021-03-01"), DataUtil.date2TimeStamp("2021-03-01")));
        assertTrue(DataUtil.isToday(System.currentTimeMillis()));
        assertTrue(DataUtil.isToday(DataUtil.getTodayZero()));
        // One millisecond before today's midnight already counts as yesterday.
        assertFalse(DataUtil.isToday(DataUtil.getTodayZero() - 1));
        // A null time is accepted and simply returns false.
        assertFalse(DataUtil.isToday(null));
    }

    @Test
    public void amountsAreFormatted() {
        assertEquals("12.50", StringUtil.format2DecimalPrice(12.5));
        // The double 2.675 is stored slightly below 2.675, yet the result is 2.68, so the half is
        // rounded up on the decimal value.
        assertEquals("2.68", StringUtil.format2DecimalPrice(2.675));
        assertEquals("0.00", StringUtil.format2DecimalPrice(0));
        assertEquals("￥3.40", StringUtil.format2DecimalPrice1(3.4));
        assertEquals("12.5", StringUtil.formatPriceStr("12.50"));
        // Trailing zeros are stripped, and then the dot as well when nothing is left after it;
        // "120" keeps its zero because it has no decimal part.
        assertEquals("12", StringUtil.formatPriceStr("12.00"));
        assertEquals("120", StringUtil.formatPriceStr("120"));
    }

    @Test
    public void emptyListsAndVersions() {
        // The cast chooses the collection overload, since a bare null would also match the array
        // overload.
        assertTrue(CollectionUtil.isEmptyOrNull((ArrayList<String>) null));
        assertTrue(CollectionUtil.isEmptyOrNull(new ArrayList<String>()));
        assertFalse(CollectionUtil.isEmptyOrNull(Arrays.asList("a")));
        assertTrue(CollectionUtil.isEmptyOrNull(new String[0]));
        assertFalse(CollectionUtil.isEmptyOrNull(new String[]{"a"}));

        // Newer server version means update; parts compare as numbers.
        assertTrue(VersionCheckUtil.compare("1.2.10", "1.2.9"));
        assertTrue(VersionCheckUtil.compare("2.0", "1.9.9"));
        // A missing trailing part counts as zero, so "1.2.0" equals "1.2" and is not treated as
        // newer.
        assertFalse(VersionCheckUtil.compare("1.2.0", "1.2"));
        assertFalse(VersionCheckUtil.compare("1.2.9", "1.2.10"));
        // An empty server version never asks for an update.
        assertFalse(VersionCheckUtil.compare("", "1.0.0"));
    }
}

/*
 * Builds, once at class load, ordinal-indexed lookup tables that turn Lifecycle.Event and MainTab
 * constants into small case numbers for switch statements. ON_STOP maps to 1 and ON_START to 2,
 * and every other event stays 0. Each store sits in a NoSuchFieldError catch, so a constant
 * missing at run time leaves its slot at 0 instead of failing class load.
 */
package app.navigation.routes;

import androidx.lifecycle.Lifecycle;

import app.tabs.MainTab;

public abstract class LifecycleStateMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
        // The tab mapping is built here but not kept in a field.
        int[] tabArr = new int[MainTab.values().length];
        try {
            tabArr[MainTab.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            tabArr[MainTab.PRACTICE.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            tabArr[MainTab.THIRD_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            tabArr[MainTab.FOURTH_TAB.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            tabArr[MainTab.CLASSROOM.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
    }
}

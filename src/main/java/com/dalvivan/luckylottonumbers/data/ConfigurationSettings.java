/*
 * A plain holder for one lottery format: its display name, the pool size and pick count for main
 * and extra numbers, a type id and whether it is the editable custom entry.
 */
package com.dalvivan.luckylottonumbers.data;

public class ConfigurationSettings {
    public String name;
    public int totalNumbersMain;
    public int selectedNumbersMain;
    /**
     * In the presets, a value of 0 here together with selectedNumbersExtra of 0 marks a format
     * that has no extra draw.
     */
    public int totalNumbersExtra;
    public int selectedNumbersExtra;
    public boolean isCustom = false;
    public int lottoType = 0;

    public ConfigurationSettings(String name, int totalNumbersMain, int selectedNumbersMain, int totalNumbersExtra, int selectedNumbersExtra, int lottoType, boolean isCustom) {
        this.name = name;
        this.totalNumbersMain = totalNumbersMain;
        this.selectedNumbersMain = selectedNumbersMain;
        this.totalNumbersExtra = totalNumbersExtra;
        this.selectedNumbersExtra = selectedNumbersExtra;
        this.isCustom = isCustom;
        this.lottoType = lottoType;
    }

    @Override
    public String toString() {

        // Returning the name makes the object show as its preset name wherever it is turned into
        // text.
        return name;
    }
}

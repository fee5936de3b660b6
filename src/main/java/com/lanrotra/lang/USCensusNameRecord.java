/*
 * Holds one ranked name entry with its frequency and cumulative frequency. parseFileRecord reads
 * the entry from a fixed-width text line, and toString writes it back out tab-separated.
 */
package com.lanrotra.lang;

import com.lanrotra.dev.StringUtils;

public class USCensusNameRecord {

    private String Name;
    private double Frequency;
    private double CumulativeFrequency;
    private int Rank;

    public USCensusNameRecord() {
    }

    public USCensusNameRecord(String name, double freq, double cumFreq, int rank) {
        this.Name = name;
        this.Frequency = freq;
        this.CumulativeFrequency = cumFreq;
        this.Rank = rank;
    }

    public double getCumulativeFrequency() {
        return CumulativeFrequency;
    }

    public void setCumulativeFrequency(double CumulativeFrequency) {
        this.CumulativeFrequency = CumulativeFrequency;
    }

    public double getFrequency() {
        return Frequency;
    }

    public void setFrequency(double Frequency) {
        this.Frequency = Frequency;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    @Override
    public String toString() {
        // Output is tab-separated, not the fixed-width column layout that parseFileRecord reads.
        return Name + "\t" + Frequency + "\t" + CumulativeFrequency + "\t" + Rank;
    }

    /**
     * The record is returned only when every field parses; otherwise the exception propagates and
     * no partially filled record reaches the caller.
     */
    public static USCensusNameRecord parseFileRecord(String line) {
        USCensusNameRecord record = new USCensusNameRecord();
        
        // Columns: name 0–14, frequency 15–19, cumulative 21–27, rank from 29 to end of line. A
        // shorter line throws StringIndexOutOfBoundsException, and a non-numeric field throws
        // NumberFormatException.
        String name = line.substring(0, 15).trim();
        name = StringUtils.capitalize(name);
        String freq = line.substring(15, 20).trim();
        String cumFreq = line.substring(21, 28).trim();
        // Columns 20 and 28 are never read and act as separators; rank takes the rest of the line,
        // so anything other than blanks after the number makes Integer.valueOf fail.
        String rank = line.substring(29).trim();
        
        record.setName(name);
        record.setFrequency(Double.valueOf(freq));
        record.setCumulativeFrequency(Double.valueOf(cumFreq));
        record.setRank(Integer.valueOf(rank));
        
        return record;
    }
}

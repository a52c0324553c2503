package com.fenrorex.mouitool.entity;

/**
 * A row of a unit asset file: one fromCode equals result toCode.
 */
public class MeansureExchangeEntity {
    private String fromCode;
    private String toCode;
    private double result;

    public String getFromCode() {
        return fromCode;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public String getToCode() {
        return toCode;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }

    public double getResult() {
        return result;
    }

    public void setResult(double result) {
        this.result = result;
    }
}

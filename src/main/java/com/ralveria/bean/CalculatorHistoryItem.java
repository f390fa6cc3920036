/*
 * A single calculation record whose LitePalSupport base lets LitePal store the three private
 * fields as columns and read them back through these accessors.
 */
package com.ralveria.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One saved calculation: when it was entered (milliseconds), the expression and its result.
 */
public class CalculatorHistoryItem extends LitePalSupport {
    /**
     * A plain long, so an item saved without setting it holds 0.
     */
    private long expressionTime;
    private String expressionContent;
    /**
     * Stored as a String, so it keeps whatever text it is given, non-numeric text included, with
     * no parsing or rounding here.
     */
    private String expressionResult;

    public long getExpressionTime() {
        return expressionTime;
    }

    public void setExpressionTime(long expressionTime) {
        this.expressionTime = expressionTime;
    }

    public String getExpressionContent() {
        return expressionContent;
    }

    public void setExpressionContent(String expressionContent) {
        this.expressionContent = expressionContent;
    }

    public String getExpressionResult() {
        return expressionResult;
    }

    public void setExpressionResult(String expressionResult) {
        this.expressionResult = expressionResult;
    }
}

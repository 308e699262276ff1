package com.pelrifen.model;

import com.google.android.gms.fitness.result.DataReadResult;

/**
 * Holds the Google Fit read whose result is handed on to the graph screen.
 */
public class ResultDataModel {

    private DataReadResult dataReadResult;

    public DataReadResult getDataReadResult() {
        return dataReadResult;
    }

    public void setDataReadResult(DataReadResult dataReadResult) {
        this.dataReadResult = dataReadResult;
    }
}

/*
 * Wraps a web-service reply whose only content is its Result string.
 */
package com.selsanex.ephoto.Data;

public class WebServiceResult<T> {
  private String Result;

  public String getResult() {
    return Result;
  }

  public void setResult(String result) {
    Result = result;
  }

}

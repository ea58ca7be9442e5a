/*
 * A serializable status carried with a message context. It holds a state code and a cue message,
 * both defaulting to success, plus an optional exception.
 */
package com.melvivel.d2d.container.runtime;

import com.melvivel.d2d.ExchangeCode;

import java.io.Serializable;

public class StatusMessages implements Serializable, Cloneable
{
    private static final long serialVersionUID = 6808293638795730739L;

    private String stateCode = ExchangeCode.CODE_EXC_S_000000;

    private String cueMesssge = "执行成功";

    private Throwable exception;

    public String getStateCode() {
		return stateCode;
	}

    public boolean issucceed(){

	   // Success is a substring test: a code containing EXC_SUECCED_PREFIX anywhere counts. A null
	   // code throws NullPointerException here.
	   return (this.getStateCode().indexOf(ExchangeCode.EXC_SUECCED_PREFIX)!=-1);

    }

    public String getCueMesssge() {
		return cueMesssge;
	}

	public void setCueMesssge(String cueMesssge) {
		this.cueMesssge = cueMesssge;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public Throwable getException() {
		return exception;
	}

	public void setException(Throwable exception) {
		this.exception = exception;
	}

}

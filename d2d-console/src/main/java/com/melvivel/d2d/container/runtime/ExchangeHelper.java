/*
 * Gives callers the shared ExchangeImpl instance typed as the Exchange interface.
 */
package com.melvivel.d2d.container.runtime;

import com.melvivel.d2d.container.runtime.impl.ExchangeImpl;

public class ExchangeHelper {

	public static Exchange getExchange(){
	    return ExchangeImpl.getInstance();
   	}
}

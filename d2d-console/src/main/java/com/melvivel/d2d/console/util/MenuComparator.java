/*
 * Sorts menu Function objects in place, in ascending order of function id.
 */
package com.melvivel.d2d.console.util;

import com.melvivel.d2d.config.pojo.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders menu functions by function id.
 */
public class MenuComparator implements Comparator{

	/**
	 * Casts without checks, so any argument that is not a Function throws ClassCastException.
	 * Comparing with > and < instead of subtracting avoids int overflow when ids are far apart.
	 */
	public int compare( Object o1, Object o2 ) {
		Function t1 = (Function)o1;
    	Function t2 = (Function)o2;
    	int f1 = t1.getFunctionId();
    	int f2 = t2.getFunctionId();
    	if(f1 > f2 ){
    		return 1;
    	} else if(f1 < f2 ){
    		return -1;
    	} else {
    		return 0;
    	}
	}

	@SuppressWarnings("unchecked")
	public void sortList(List<Function> listObj){
		MenuComparator mc = new MenuComparator();
		Collections.sort(listObj, mc);
    }
}

/*
 * Export view contract: render builds the output, and getBytes returns it as bytes.
 */
package com.melvivel.grid.view;

public interface View {

	/**
	 * 转换为bytes
	 * @return
	 */
	public byte[] getBytes();

	public Object render();
	
}

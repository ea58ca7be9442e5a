/*
 * Holds one result of type T, set in the constructor; there is no setter.
 */
package com.melvivel.d2d.container.binding.jdbc.provider;

/**
 * 数据库操作结果
 */
public class ProcessResult<T> {
	private T data;

	public ProcessResult(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}
}

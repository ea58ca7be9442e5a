/*
 * Adds int-returning queries and row-window paging to Spring's JdbcTemplate. The SQL runs
 * unchanged, and paging walks the full result set on the client.
 */
package com.melvivel.d2d.config.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;

/**
 * JdbcTemplate 扩展：整数查询和分页查询
 */
public class JdbcTemplateExtend extends JdbcTemplate {

	public JdbcTemplateExtend(DataSource dataSource) {
		super(dataSource);
	}

	public int queryForInt(String sql) {
		Integer n = queryForObject(sql, Integer.class);
		// A SQL NULL result becomes 0. Spring throws if the query does not return exactly one row.
		return n == null ? 0 : n.intValue();
	}

	public int queryForInt(String sql, Object[] args) {
		Integer n = queryForObject(sql, args, Integer.class);
		return n == null ? 0 : n.intValue();
	}

	/**
	 * 分页查询：start 为起始行号(从1开始，0同1)，max 为最多返回的行数(<=0 为全部)。
	 * 在结果集上翻页，SQL 原样执行。
	 */
	public <T> List<T> query(String sql, final RowMapper<T> rowMapper, final int start, final int max) {
		return query(sql, (Object[]) null, rowMapper, start, max);
	}

	/** 带参数(?)的分页查询 */
	public <T> List<T> query(String sql, Object[] args, final RowMapper<T> rowMapper, final int start, final int max) {
		return query(sql, args, new ResultSetExtractor<List<T>>() {
			public List<T> extractData(ResultSet rs) throws SQLException {
				List<T> list = new ArrayList<T>();
				int row = 0;
				while (rs.next()) {
					// For example, with start=3 and max=2, rows 1 and 2 are skipped, rows 3 and 4
					// are mapped, and the loop breaks on row 5. A start of 0 behaves like 1.
					if (++row < start) {
						continue;
					}
					if (max > 0 && list.size() >= max) {
						break;
					}
					// The row number passed to the mapper is zero-based within the whole result
					// set, not within the page.
					list.add(rowMapper.mapRow(rs, row - 1));
				}
				return list;
			}
		});
	}
}

/*
 * Fetches the next value of a named database sequence through the JdbcTemplateExtend obtained from
 * BaseDAO. The name is checked, concatenated into a select on dual, and the first column of the
 * row is read as a long. Null comes back for a null, empty or rejected name and for an empty
 * result.
 */
package com.melvivel.d2d.config.dao;

import com.melvivel.d2d.config.dao.impl.BaseDAO;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

/**
 * 获取SEQ值的类
 */
public class SEQTools extends BaseDAO {
	private static final Log log = LogFactory.getLog(SEQTools.class);

	/**
	 * 获取SEQ值
	 * 
	 * @param SEQName
	 *            SEQ名称
	 * @return seq值
	 */
	public Long getNextValue(String SEQName) {
		if ((null != SEQName) && (SEQName.length() > 0)) {
			// 序列名直接拼入SQL，只接受合法的标识符
			if (!SEQName.matches("[A-Za-z_][A-Za-z0-9_$#.]*")) {
				return null;
			}
			// ORDER_SEQ gives select ORDER_SEQ.NEXTVAL from dual, while a name like 1X fails the
			// check above.
			String sql = "select " + SEQName + ".NEXTVAL from dual";
			JdbcTemplateExtend template = super.getJdbcTemplate();
			Long id = null;
			try {
				// Only an empty result is caught; any other data-access exception propagates to
				// the caller.
				id = (Long) template.queryForObject(sql, new SEQMapper());
			} catch (EmptyResultDataAccessException e) {
				log.debug("获取SEQ值失败:" + e);
			}

			return id;
		} else {
			return null;
		}
	}

	/**
	 * 映射结果集
	 */
	protected class SEQMapper implements RowMapper {
		public Long mapRow(ResultSet rs, int rowNum) throws SQLException {
			return rs.getLong(1);
		}
	}

}

/*
 * Stores and queries transformation rules in the D2D_TRANSFORM table, mapping rows to Transform
 * objects with the inner TransformMapper. Adding a rule takes two statements: an insert that
 * leaves the TRAN column null, then an update that writes the rule text through a LOB handler. The
 * single lookup returns null instead of throwing when nothing is found. The filtered listing and
 * its count build the same WHERE clause from a service id and a publish-time range, so the two
 * must change together.
 */
package com.melvivel.d2d.config.dao.impl;

import com.melvivel.d2d.config.dao.JdbcTemplateExtend;
import com.melvivel.d2d.config.dao.TransformDAO;
import com.melvivel.d2d.config.pojo.Transform;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.AbstractLobCreatingPreparedStatementCallback;
import org.springframework.jdbc.support.lob.DefaultLobHandler;
import org.springframework.jdbc.support.lob.LobCreator;
import org.springframework.jdbc.support.lob.LobHandler;

public class TransformDAOImpl extends BaseDAO implements TransformDAO {

	private static final Log log = LogFactory.getLog(TransformDAOImpl.class);

	/**
	 * The argument is matched against the ID column; with null no WHERE is added and the whole
	 * table is queried, so an empty table gives null, one row is returned, and more rows make
	 * queryForObject throw.
	 */
	public Transform getTransformBySid(String serviceId) {
		StringBuffer sqlbuff = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sqlbuff.append(" select * from D2D_TRANSFORM");
		if (serviceId != null) {
			sqlbuff.append(" where ");
			sqlbuff.append(" ID =? ");
			args.add(serviceId);
		}
		JdbcTemplateExtend template = super.getJdbcTemplate();
		Transform transform = null;
		try {
			transform = (Transform)  template.queryForObject(
					String.valueOf(sqlbuff), args.toArray(), new TransformMapper());
		} catch (EmptyResultDataAccessException e) {

		}
		return transform;
	}

	/**
	 * Returns the insert's row count only; the CLOB update's count is not part of the result.
	 */
	public int addTransform(Transform transform) {
		try {
			String insersql = "INSERT INTO D2D_TRANSFORM(ID,SOURCEID,TARGETID,TRANTYPE,TRAN,TRANRULEFIlE,PUBLISHER,PUBLISHERTIME,DESCR)"
                                + " VALUES(?,?,?,?,?,?,?,?,?)";
			// TRAN is bound as null here and filled in by the second statement, since its text
			// goes in as a CLOB.
			Object[] params = { transform.getId(), transform.getSourceId(),
					transform.getTargetId(), transform.getType(), null,
					transform.getTranRuleFile(), transform.getPublisher(),
					transform.getPublishertime(), transform.getDescr() };
			String updatesql = "update D2D_TRANSFORM SET TRAN=? where id=?";
			JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
			int count = templateExtend.update(insersql, params);

			LobHandler lobHandler = new DefaultLobHandler(); // reusable object
			final String tranrule = transform.getTran();
			final String id = transform.getId();

			// the rule text is written as a CLOB in a second statement
			templateExtend.execute(updatesql,
					new AbstractLobCreatingPreparedStatementCallback(lobHandler) {
						protected void setValues(PreparedStatement ps,
												 LobCreator lobCreator) throws SQLException,
								DataAccessException {
							// Index 1 is the TRAN placeholder and 2 the id in updatesql, so the
							// update targets the row just inserted.
							lobCreator.setClobAsString(ps, 1, tranrule);
							ps.setString(2, id);
						}
					});
			return count;
		} catch (Throwable ex) {
			// Any exception, checked or not, leaves the method exactly as it was thrown, without
			// wrapping.
			throw rethrow(ex);
		}
	}

	public int deleteTransform(String id) {
		String sql = "DELETE FROM D2D_TRANSFORM WHERE ID=?";
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.update(sql, new Object[] { id });
	}

	public void deleteTransforms(String[] transformIDs)
			throws DataAccessException {
		// A null array does nothing; otherwise each id becomes one parameter row of a single
		// batch.
		if (transformIDs != null) {
			String sql = "DELETE FROM D2D_TRANSFORM WHERE ID=?";
			List<Object[]> args = new ArrayList<Object[]>();

			for (int i = 0; i < transformIDs.length; i++) {
				String transformID = transformIDs[i];
				args.add(new Object[] { transformID });
			}
			JdbcTemplateExtend templateExtend = super.getJdbcTemplate();
			templateExtend.batchUpdate(sql, args);
		}
	}

	public List getTransform(int start, int max) {
		StringBuffer sqlbuff = new StringBuffer();
		sqlbuff.append(" ");
		JdbcTemplateExtend template = super.getJdbcTemplate();
		// The list stays null only if the query throws EmptyResultDataAccessException; otherwise
		// the mapped page is returned.
		List list = null;
		try {
			list = template.query(
					"select *  from D2D_TRANSFORM", new TransformMapper(),
					start, max);
		} catch (EmptyResultDataAccessException e) {

		}
		return list;
	}

	public int getTransformSize() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.queryForInt("select COUNT(*)  from D2D_TRANSFORM");
	}

	public List getAllTransform() {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		return template.query("select *  from D2D_TRANSFORM",
				new TransformMapper());
	}

	public List getTransform(String serviceid, String starttime, String endtime,
			int start, int max) {
		StringBuffer sqlbuff = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sqlbuff.append(" select *   from D2D_TRANSFORM");

		// Picks one of three WHERE forms: with no service id, two non-blank times give
		// PUBLISHERTIME BETWEEN ? and ?, otherwise no filter; with a service id, two times add the
		// range to ID =?, and a missing time leaves ID =? alone. Example: serviceid "", starttime
		// "a", endtime "" returns every row, paged.
		if (serviceid == null || "".equals(serviceid)) {
			// The service id is tested without trimming, so "  " counts as given and is bound as
			// the id, while the times count as blank after trim.
			if (starttime == null || starttime.trim().equals("")) {
			} else {
				if (endtime == null || endtime.trim().equals("")) {

				} else {
					sqlbuff.append(" where ");
					sqlbuff.append("PUBLISHERTIME ");
					// SQL BETWEEN includes both bounds.
					sqlbuff.append(" BETWEEN ");
					sqlbuff.append("? ");
					sqlbuff.append(" and ");
					sqlbuff.append(" ? ");
					args.add(starttime);
					args.add(endtime);

				}

			}
		} else if (starttime != null && !starttime.trim().equals("")
				&& endtime != null && !endtime.trim().equals("")) {
			sqlbuff.append(" where ");
			sqlbuff.append(" ID =? ");
			sqlbuff.append(" and  ");
			sqlbuff.append("PUBLISHERTIME ");
			sqlbuff.append(" BETWEEN ");
			sqlbuff.append("? ");
			sqlbuff.append(" and ");
			sqlbuff.append(" ? ");
			args.add(serviceid);
			args.add(starttime);
			args.add(endtime);
		} else {
			sqlbuff.append(" where ");
			sqlbuff.append(" ID =? ");
			args.add(serviceid);
		}

		JdbcTemplateExtend template = super.getJdbcTemplate();
		List list = null;
		try {
			list = template.query(String.valueOf(sqlbuff), args.toArray(),
					new TransformMapper(), start, max);

		} catch (EmptyResultDataAccessException e) {

		}
		return list;
	}

	/**
	 * Counts the rows that getTransform(serviceid, starttime, endtime, start, max) would page
	 * through, using the same three WHERE forms and the same argument order.
	 */
	public int getTransformSize(String serviceid, String starttime,
			String endtime, int start, int max) {
		JdbcTemplateExtend template = super.getJdbcTemplate();
		StringBuffer sqlbuff = new StringBuffer();
		List<Object> args = new ArrayList<Object>();
		sqlbuff.append(" select COUNT(*)  from D2D_TRANSFORM");
		if (serviceid == null || "".equals(serviceid)) {
			if (starttime == null || starttime.trim().equals("")) {
			} else {
				if (endtime == null || endtime.trim().equals("")) {

				} else {
					sqlbuff.append(" where ");
					sqlbuff.append("PUBLISHERTIME ");
					sqlbuff.append(" BETWEEN ");
					sqlbuff.append("? ");
					sqlbuff.append(" and ");
					sqlbuff.append(" ? ");
					args.add(starttime);
					args.add(endtime);
				}
			}
		} else if (starttime != null && !starttime.trim().equals("")
				&& endtime != null && !endtime.trim().equals("")) {
			sqlbuff.append(" where ");
			sqlbuff.append(" ID =? ");
			sqlbuff.append(" and  ");
			sqlbuff.append("PUBLISHERTIME ");
			sqlbuff.append(" BETWEEN ");
			sqlbuff.append("? ");
			sqlbuff.append(" and ");
			sqlbuff.append(" ? ");
			args.add(serviceid);
			args.add(starttime);
			args.add(endtime);
		} else {
			sqlbuff.append(" where ");
			sqlbuff.append(" ID =? ");
			args.add(serviceid);
		}
		return template.queryForInt(String.valueOf(sqlbuff), args.toArray());
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so nothing is checked and the original object is
		// thrown; the RuntimeException return type lets callers write throw rethrow(ex) so the
		// compiler treats that branch as ending.
		throw (T) thrown;
	}

	/**
	 * Column labels must match those used in addTransform, including the TRANRULEFIlE spelling;
	 * TRAN is read with getString although it was written as a CLOB.
	 */
	protected class TransformMapper implements RowMapper {
		public Transform mapRow(ResultSet rs, int rowNum) throws SQLException {
			Transform item = new Transform();
			item.setId(rs.getString("ID"));
			item.setSourceId(rs.getString("SOURCEID"));
			item.setTargetId(rs.getString("TARGETID"));
			item.setTran(rs.getString("TRAN"));
			item.setType(rs.getString("TRANTYPE"));
			item.setTranRuleFile(rs.getString("TRANRULEFIlE"));
			item.setPublisher(rs.getString("PUBLISHER"));
			item.setPublishertime(rs.getString("PUBLISHERTIME"));
			item.setDescr(rs.getString("DESCR"));

			return item;
		}
	}
}

/*
 * Holds the SQL text for the number_list table, grouped by operation, so the data layer builds its
 * statements from one place. The insert and select column orders must stay in step with the bind
 * and cursor indexes used when reading and writing rows. The delete entry is only a WHERE clause
 * with one placeholder for the NumberID.
 */
package com.dalvivan.luckylottonumbers.data.sql;

public class SQLStatement {
	public static class Table {
		public static final String NUMBER_LIST = "number_list";
	}

	public static class Create {
		public static String CREATE_NUMBER_LIST = "CREATE TABLE '" + Table.NUMBER_LIST + "' ('NumberID' INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "'Numbers' VARCHAR(256),'ExtraNumbers' VARCHAR(256), 'Status' VARCHAR(1));";

	}

	public static class Drop {
		public static String DROP_NUMBER_LIST = "DROP TABLE IF EXISTS " + Table.NUMBER_LIST;
	}

	public static class Select {
		public static String SELECT_ALL_NUMBER_LIST = "select NumberID, Numbers,ExtraNumbers, Status from " + Table.NUMBER_LIST;
	}

	public static class Insert {
		public static String INSERT_INTO_NUMBER_LIST = "INSERT INTO " + Table.NUMBER_LIST + "(Numbers, ExtraNumbers, Status) values(?,?,?);";
	}

	public static class Delete {
		public static String DELETE_NUMBER_BY_NUMBERID = "NumberID=?";
	}
}

/*
 * Plain holder for one list row: an action code, a display name, an optional second name, a
 * selected flag and an untyped context object that the adapter casts back to what the row stands
 * for. The first constructor starts unselected, the second uses the given flag, and the
 * additionName constructor leaves _selected at its default of false. Only the additionName
 * constructor sets _additionName; the other two leave it null.
 */
package com.dalvivan.luckylottonumbers.ui;

public class ListViewObject {
	private int _action;
	private String _name;
	/**
	 * Untyped; the saved-numbers adapter expects a NumberDTO here when a row's delete button is
	 * pressed.
	 */
	private Object _context;
	private String _additionName;
	private boolean _selected;

	public ListViewObject(int action, String name, Object context) {
		_action = action;
		_name = name;
		_context = context;
		_selected = false;
	}

	public ListViewObject(int action, String name, boolean selected, Object context) {
		_action = action;
		_name = name;
		_context = context;
		_selected = selected;
	}

	public ListViewObject(int action, String name, String additionName, Object context) {
		_action = action;
		_name = name;
		_context = context;
		_additionName = additionName;
	}

	public int getAction() {
		return _action;
	}

	public void setAction(int action) {
		this._action = action;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		this._name = name;
	}

	public Object getContext() {
		return _context;
	}

	public void setContext(Object context) {
		this._context = context;
	}

	public String getAdditionName() {
		return _additionName;
	}

	public void setAdditionName(String additionName) {
		this._additionName = additionName;
	}

	public boolean isSelected() {
		return _selected;
	}

	public void setSelected(boolean selected) {
		this._selected = selected;
	}
}

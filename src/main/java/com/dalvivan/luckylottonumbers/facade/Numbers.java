/*
 * Thin facade that opens an SQLNumber on the shared database from DataController for each call and
 * forwards list, insert and delete requests to it.
 */
package com.dalvivan.luckylottonumbers.facade;

import android.content.Context;

import com.dalvivan.luckylottonumbers.data.DataController;
import com.dalvivan.luckylottonumbers.data.sql.SQLNumber;
import com.dalvivan.luckylottonumbers.dto.NumberDTO;

import java.util.ArrayList;

public class Numbers {

	private DataController _dataController;

	public Numbers(Context context) {
		_dataController = DataController.instance(context);
	}

	public ArrayList<NumberDTO> getAllNumbers() {
		SQLNumber sqlNumber = new SQLNumber(_dataController.getDatabase());
		return sqlNumber.selectAll();
	}

	public boolean delete(NumberDTO numberDTO) {
		SQLNumber sqlNumber = new SQLNumber(_dataController.getDatabase());
		return sqlNumber.delete(numberDTO);
	}

	public boolean insert(NumberDTO numberDTO) {
		SQLNumber sqlNumber = new SQLNumber(_dataController.getDatabase());
		// Every inserted row gets status "A"; any status the caller set on the DTO is overwritten.
		numberDTO.setStatus("A");
		return sqlNumber.insert(numberDTO);
	}
}

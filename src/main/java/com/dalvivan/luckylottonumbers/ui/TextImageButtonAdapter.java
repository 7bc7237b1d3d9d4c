/*
 * List adapter that shows one row per ListViewObject with its name and an image button that
 * deletes the NumberDTO held in that row's context. Rows are recycled through a ViewHolder stored
 * as each view's tag. After a delete it notifies the subscriber; the adapter's own list is not
 * changed, so refreshing what is shown is left to the subscriber.
 */
package com.dalvivan.luckylottonumbers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivan.luckylottonumbers.R;
import com.dalvivan.luckylottonumbers.dto.NumberDTO;
import com.dalvivan.luckylottonumbers.facade.ApplicationController;
import com.dalvivan.luckylottonumbers.ui.interfaces.ISubscriber;

import java.util.ArrayList;

public class TextImageButtonAdapter extends BaseAdapter {

	private Context _activity;
	private ArrayList<ListViewObject> _data;
	protected LayoutInflater _inflater = null;
	private ISubscriber _subscriber;

	public TextImageButtonAdapter(Context activity, ArrayList<ListViewObject> data, ISubscriber subscriber) {
		_activity = activity;
		_data = data;
		_subscriber = subscriber;
		_inflater = (LayoutInflater) _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return _data.size();
	}

	public Object getItem(int position) {
		return _data.get(position);
	}

	/**
	 * The row position serves as the ID, so IDs shift whenever the data changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;

		if (convertView == null) {
			vi = _inflater.inflate(R.layout.saved_data_list_item, null);

			holder = new ViewHolder();

			holder.text = (TextView) vi.findViewById(R.id.saved_list_item_text);

			holder.imageButton = (ImageButton) vi.findViewById(R.id.saved_list_item_image_button);

			vi.setTag(holder);
		} else {

			// A recycled view without a ViewHolder tag is treated like a fresh one and inflated
			// again.
			holder = (ViewHolder) vi.getTag();
			if (holder == null) {
				vi = _inflater.inflate(R.layout.saved_data_list_item, null);
				holder = new ViewHolder();
				holder.text = (TextView) vi.findViewById(R.id.saved_list_item_text);

				holder.imageButton = (ImageButton) vi.findViewById(R.id.saved_list_item_image_button);

				vi.setTag(holder);
			}
		}

		// The listener is replaced on every bind; otherwise a recycled button would still carry
		// the position of the row it showed before.
		holder.imageButton.setOnClickListener(new OnItemClickListener(position));

		holder.text.setText(_data.get(position).getName());

		return vi;
	}

	public class ViewHolder {
		public TextView text;
		public ImageButton imageButton;
	}

	private class OnItemClickListener implements View.OnClickListener {
		/**
		 * Position captured when the row was bound; it indexes into _data when the button is
		 * clicked.
		 */
		private int _position;

		OnItemClickListener(int position) {
			_position = position;
		}

		public void onClick(View view) {

			ListViewObject obj = _data.get(_position);

			// The cast requires the row's context to be a NumberDTO; any other object makes the
			// click throw.
			NumberDTO numberToDelete = (NumberDTO) obj.getContext();
			ApplicationController.instance().delete(numberToDelete);

			if (_subscriber != null)
				_subscriber.update();

			Toast.makeText(_activity, "Numbers removed", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Turns each StructNote into an adapter_notes row showing its title_war_eroup field, and reuses
 * row views through a ViewHolder stored as each view's tag. Tapping a row starts ActivityDetail
 * from G.currentActivity, with the row's index passed as the POSITION extra.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterNote extends ArrayAdapter<StructNote> {

	public AdapterNote(ArrayList<StructNote> array) {
		super(G.context, R.layout.adapter_notes, array);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StructNote item = getItem(position);
		ViewHolder holder;

		// A view is inflated only when the list offers none to recycle; a recycled view already
		// carries its holder in its tag.
		if (convertView == null) {
			convertView = G.inflater.inflate(R.layout.adapter_notes, parent,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.fill(this, item, position);

		return convertView;
	}

	static class ViewHolder {

		public TextView txtTitle;

		public ViewGroup layoutRoot;

		public ViewHolder(View view) {
			txtTitle = (TextView) view.findViewById(R.id.txtTitle);
			layoutRoot = (ViewGroup) view.findViewById(R.id.layoutRoot);
		}

		public void fill(ArrayAdapter<StructNote> adapter, StructNote item,
				final int position) {

			txtTitle.setText(item.title_war_eroup);

			// The listener is replaced on every fill, so a recycled view sends the position of the
			// note it now shows, not the one it showed before.
			layoutRoot.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(G.currentActivity,
							ActivityDetail.class);
					intent.putExtra("POSITION", position);
					G.currentActivity.startActivity(intent);
				}
			});

		}

	}
}

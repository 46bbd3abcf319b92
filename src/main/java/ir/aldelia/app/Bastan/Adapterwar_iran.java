/*
 * Binds StructNote entries to adapter_notes rows that show title_war_iran, with one ViewHolder per
 * row view kept in its tag. Each getView call runs fill, which sets the title, the like image and
 * the click listeners for that position. Tapping a row stores the note in G.selectedNote and opens
 * ActivityDetailwar_iran, or Payment for a non-premium user past the first two rows.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterwar_iran extends ArrayAdapter<StructNote> {
	
	
	public Adapterwar_iran(ArrayList<StructNote> items) {
		super(G.context, R.layout.adapter_notes, items);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final StructNote item = getItem(position);
	
		final ViewHolder holder;
		
		// Inflation and holder creation happen only when no recycled view is given. Otherwise the
		// holder comes back from the tag.
		if (convertView == null) {
			convertView = G.inflater.inflate(R.layout.adapter_notes, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}		
		
		holder.fill(this, item,position);
		
		
		return convertView;
	}
	
	
	static class ViewHolder {
		public TextView txtTitle;
		public ViewGroup layoutRoot;
		public ImageView imglike;
		public boolean state;
		
		
		public ViewHolder(View view) {
			txtTitle = (TextView) view.findViewById(R.id.txtTitle);
			layoutRoot = (ViewGroup) view.findViewById(R.id.layoutRoot);
			imglike = (ImageView) view.findViewById(R.id.imglike);
		}
		
		public void fill(final ArrayAdapter<StructNote> adapter, final StructNote item, final int position) {
			// Rows 0 and 1 carry the appended label, and these are the positions a row tap opens
			// without premium state.
			if (position <= 1)
				txtTitle.setText(item.title_war_iran + " " + "(رایگان)");
			else
				txtTitle.setText(item.title_war_iran);
			
			
			txtTitle.setTypeface(ActivityDetailwar_iran.Bnazanin);
	
			// The holder field is reloaded from the note on each bind, since a recycled holder
			// still holds the previous row's value.
			state = item.like;
			imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
			imglike.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Flips the note's like. The first tap on a note shows green, because its like
					// starts false.
					state = !state;
					item.like = state;
					if (state)
						imglike.setImageResource(R.drawable.green);
		
					else 
						imglike.setImageResource(R.drawable.red);
				}
			});

			layoutRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					G.selectedNote = item;
					if (G.premiumState) {						
						Intent intent_war_iran = new Intent(G.currentActivity, ActivityDetailwar_iran.class);
						// The adapter position goes out as the POSITION extra. G.currentActivity,
						// which EnhancedActivity.onResume sets, must be non-null when the row is
						// tapped.
						intent_war_iran.putExtra("POSITION", position);
						G.currentActivity.startActivity(intent_war_iran);						
					} else {
						if (position <= 1) {							
							Intent intent = new Intent(G.currentActivity, ActivityDetailwar_iran.class);
							intent.putExtra("POSITION", position);
							G.currentActivity.startActivity(intent);
						} else {							
							Intent payIntent = new Intent(G.currentActivity, Payment.class);
							G.currentActivity.startActivity(payIntent);
						}
					}
				}
			});
		}
	}	
}

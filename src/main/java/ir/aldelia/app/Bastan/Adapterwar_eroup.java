/*
 * Shows a list of StructNote entries as adapter_notes rows, each titled from its title_war_eroup.
 * getView reuses a row view when one is given and keeps its ViewHolder in the view's tag, and fill
 * then binds the title, the like image and two click listeners for that item. A row tap stores the
 * item in G.selectedNote and, through G.currentActivity, starts either ActivityDetailwar_eroup or
 * Payment, chosen by G.premiumState and the position.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterwar_eroup  extends ArrayAdapter<StructNote> {
	
	
	public Adapterwar_eroup(ArrayList<StructNote> items) {
		// G.context is read here, so G.onCreate must already have run.
		super(G.context, R.layout.adapter_notes, items);
	}
	
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final StructNote item = getItem(position);
	
		final ViewHolder holder;
		
		// A null convertView means there is nothing to recycle, so the layout is inflated and its
		// holder stored in the tag. A recycled view is assumed to carry that tag.
		if (convertView == null) {
			convertView = G.inflater.inflate(R.layout.adapter_notes, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}		
		
		// fill runs for new and reused views alike, so both listeners are replaced and close over
		// this item and position.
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
			if (position <= 1)
				txtTitle.setText(item.title_war_eroup + " " + "(رایگان)");
			else
				txtTitle.setText(item.title_war_eroup);
			
			
			txtTitle.setTypeface(ActivityDetailwar_eroup.Bnazanin);
			
	
			// The holder is reused across positions, so its state is taken from the note and each
			// toggle is saved back to it.
			state = item.like;
			imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
			imglike.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					state = !state;
					item.like = state;
					if (state)
						imglike.setImageResource(R.drawable.green);

					else 
						imglike.setImageResource(R.drawable.red);
				}
			});

			// Example: with G.premiumState false, position 1 opens the detail screen with POSITION
			// 1 and position 2 opens Payment. With it true, every position opens the detail
			// screen.
			layoutRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					G.selectedNote = item;
					if (G.premiumState) {						
						Intent intent_war_eroup = new Intent(G.currentActivity, ActivityDetailwar_eroup.class);
						intent_war_eroup.putExtra("POSITION", position);
						G.currentActivity.startActivity(intent_war_eroup);						
					} else {
						if (position <= 1) {							
							Intent intent = new Intent(G.currentActivity, ActivityDetailwar_eroup.class);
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

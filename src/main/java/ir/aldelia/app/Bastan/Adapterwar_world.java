/*
 * Renders StructNote entries as adapter_notes rows, titled from title_war_world, through a
 * ViewHolder cached in each row view's tag. Every getView call binds the title, the like image and
 * the click listeners for the current item. Row taps go through G.currentActivity to
 * ActivityDetailwar_world or Payment, based on G.premiumState and whether the position is below 2.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterwar_world  extends ArrayAdapter<StructNote> {
	
	
		public Adapterwar_world(ArrayList<StructNote> items) {
			super(G.context, R.layout.adapter_notes, items);
		}
		
		
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			final StructNote item = getItem(position);
		
			final ViewHolder holder;
			
			// The view's tag is the only place a holder is kept, so a reused view must have come
			// from this method.
			if (convertView == null) {
				convertView = G.inflater.inflate(R.layout.adapter_notes, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else{
				holder = (ViewHolder) convertView.getTag();
			}		
			
			// Binding runs every time and replaces the previous listeners, so a reused row never
			// acts on a former item.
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
				// Example: position 0 shows title_war_world followed by a space and the fixed
				// label, while position 5 shows the title alone.
				if (position <= 1)
					txtTitle.setText(item.title_war_world + " " + "(رایگان)");
				else
					txtTitle.setText(item.title_war_world);
				
				
				txtTitle.setTypeface(ActivityDetailwar_world.Bnazanin);
		
				// Loaded from item.like on every bind, because the same holder serves different
				// notes over time.
				state = item.like;
				imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
				imglike.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Toggles between the green and red images. The state belongs to the
						// StructNote, not to this holder.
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
						// Premium state is read at tap time, so a change made by G.setPremiumState
						// applies to rows already on screen.
						if (G.premiumState) {						
							Intent intent_war_world = new Intent(G.currentActivity, ActivityDetailwar_world.class);
							intent_war_world.putExtra("POSITION", position);
							G.currentActivity.startActivity(intent_war_world);						
						} else {
							if (position <= 1) {							
								Intent intent = new Intent(G.currentActivity, ActivityDetailwar_world.class);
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

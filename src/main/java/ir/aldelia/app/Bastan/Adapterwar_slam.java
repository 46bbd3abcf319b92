/*
 * Lists StructNote entries in adapter_notes rows by their title_war_slam, caching each row's views
 * in a ViewHolder stored as the view's tag. fill binds the title, the like toggle and the row tap
 * for each position. The row tap opens ActivityDetailwar_slam or Payment depending on
 * G.premiumState and the position.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterwar_slam  extends ArrayAdapter<StructNote> {
		
	
		public Adapterwar_slam(ArrayList<StructNote> items) {
			// Reads G.context, so G.onCreate must have run first. Rows come from the passed list
			// in its order.
			super(G.context, R.layout.adapter_notes, items);
		}
		
		
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			final StructNote item = getItem(position);
		
			final ViewHolder holder;
			
			// Without a recycled view, the layout is inflated and a new holder is kept as its tag.
			// With one, the tag is cast back to ViewHolder.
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
				if (position <= 1)
					txtTitle.setText(item.title_war_slam + " " + "(رایگان)");
				else
					txtTitle.setText(item.title_war_slam);
				
				
				txtTitle.setTypeface(ActivityDetailwar_slam.Bnazanin);
		
				state = item.like;
				// Before any tap, the image reflects the note's current like: green for true, red
				// for false.
				imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
				// Each tap flips both the holder field and the note, so the change survives when
				// the row is bound again.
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

				layoutRoot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {					
						// The tapped item goes into G.selectedNote before any activity
						// starts, including the payment screen.
						G.selectedNote = item;
						if (G.premiumState) {						
							Intent intent_war_slam = new Intent(G.currentActivity, ActivityDetailwar_slam.class);
							intent_war_slam.putExtra("POSITION", position);
							G.currentActivity.startActivity(intent_war_slam);						
						} else {
							// Example: without premium, positions 0 and 1 open the detail screen,
							// while position 2 or higher opens Payment with no POSITION extra.
							if (position <= 1) {							
								Intent intent = new Intent(G.currentActivity, ActivityDetailwar_slam.class);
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

package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row adapter for the list it is given. Each row shows title_dodman and a like icon.
 */
public class Adapterdodman extends ArrayAdapter<StructNote> {

	public Adapterdodman(ArrayList<StructNote> array) {
		super(G.context, R.layout.adapter_notes, array);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StructNote item = getItem(position);
		ViewHolder holder;

		// A row view is inflated only when none is recycled. The holder is kept in the view's tag
		// and reused.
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
		public ImageView imglike;

		public ViewGroup layoutRoot;
		
		/**
		 * Toggle for the like icon: the first tap shows green, the next red, and so on. fill takes
		 * it from the note, and each tap saves it there, so a reused row view shows its own note's.
		 */
		public boolean state=false;
		
		public ViewHolder(View view) {
			txtTitle = (TextView) view.findViewById(R.id.txtTitle);
			layoutRoot = (ViewGroup) view.findViewById(R.id.layoutRoot);
			imglike=(ImageView)view.findViewById(R.id.imglike);
		}

		public void fill(ArrayAdapter<StructNote> adapter, final StructNote item,
				final int position) {

			txtTitle.setText(item.title_dodman+" (رایگان)");
			txtTitle.setTypeface(ActivityDetailwar_cross.Bnazanin);
			state = item.like;
			imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
			imglike.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					state=!state;
					item.like = state;
					if(state){
					imglike.setImageResource(R.drawable.green);
					}else{
						imglike.setImageResource(R.drawable.red);
					}
				}
			});

			layoutRoot.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The tapped item is stored in G.selectedNote before the detail screen
					// starts. Its index in the list goes along as POSITION.
					G.selectedNote=item;
					Intent intent = new Intent(G.currentActivity,
							ActivityDetaildodman.class);
					intent.putExtra("POSITION", position);
					G.currentActivity.startActivity(intent);
				}
			});
		}
	}

}

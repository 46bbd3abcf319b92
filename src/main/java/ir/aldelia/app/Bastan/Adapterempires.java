/*
 * Builds list rows for StructNote items. Each row shows the item's title_empires text with a fixed
 * Persian label appended, a like image and a tap target. getView reuses a recycled row's
 * ViewHolder from the view tag, then calls fill to rebind the text, the image and both click
 * listeners for the current item. Tapping the image flips item.like in place. Tapping the row
 * stores the item in G.selectedNote and opens ActivityDetailempires, and no row checks
 * G.premiumState.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterempires extends ArrayAdapter<StructNote> {


    public Adapterempires(ArrayList<StructNote> data) {
        super(G.context, R.layout.adapter_notes, data);

    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final StructNote item = getItem(position);
        ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder is kept
        // as the tag. A recycled row reads the holder back and skips the findViewById lookups.
        if (view == null) {
            view = G.inflater.inflate(R.layout.adapter_notes, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        holder.fill(this, item, position);

        return view;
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
            String text = item.title_empires + " " + "(رایگان)";
            txtTitle.setText(text);
            txtTitle.setTypeface(ActivityDetailempires.Bnazanin);

            // state is reloaded from the item on every fill because a recycled holder may still
            // hold the value of the row it showed before.
            state = item.like;
            imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
            imglike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flipped value is written back to the item, so the choice survives when
                    // this row is scrolled away, recycled and filled again.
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
                    // The detail screen gets the note from G.selectedNote, so it is set
                    // before the activity starts. The position goes along as the "POSITION" extra.
                    G.selectedNote = item;
                    Intent intent = new Intent(G.currentActivity, ActivityDetailempires.class);
                    intent.putExtra("POSITION", position);
                    G.currentActivity.startActivity(intent);
                }
            });


        }
    }

}

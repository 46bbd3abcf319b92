/*
 * Produces list rows for StructNote items from title_jernal_rome, each with a like image and a
 * clickable row. getView reuses a row's ViewHolder from the view tag and calls fill to rebind the
 * title, the like image and both listeners. The first two positions show an appended fixed label
 * and always open ActivityDetailjernal_rome. From position 2 on, a tap opens that screen only
 * while G.premiumState is true and opens Payment otherwise.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterjernal_rome extends ArrayAdapter<StructNote> {


    public Adapterjernal_rome(ArrayList<StructNote> data) {
        super(G.context, R.layout.adapter_notes, data);
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final StructNote item = getItem(position);
        ViewHolder holder;
        // Inflating and creating the holder happen only when there is no view to reuse. The holder
        // stored as the tag is what later calls read back.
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

            // The label marks positions 0 and 1, the same rows the click handler opens without
            // G.premiumState. Example: position 0 shows "title (label)" and position 5 shows only
            // the title.
            if (position <= 1) {
                String text = item.title_jernal_rome + " " + "(رایگان)";
                txtTitle.setText(text);
            } else {
                String text = item.title_jernal_rome;
                txtTitle.setText(text);
            }
            txtTitle.setTypeface(ActivityDetailwar_cross.Bnazanin);


            // The holder's state is taken from the item on every fill because a recycled holder
            // may still have another item's value.
            state = item.like;
            imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
            imglike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The new value is saved in item.like, so it is still shown after the row is
                    // recycled and filled again.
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
                    // G.premiumState is read per tap, so a change takes effect on the next tap.
                    // Example with it false: position 1 opens the detail screen with POSITION 1,
                    // and position 4 opens Payment with no extras.
                    if (G.premiumState) {
                        Intent intent = new Intent(G.currentActivity, ActivityDetailjernal_rome.class);
                        intent.putExtra("POSITION", position);
                        G.currentActivity.startActivity(intent);
                    } else {
                        if (position <= 1) {
                            Intent intent = new Intent(G.currentActivity, ActivityDetailjernal_rome.class);
                            intent.putExtra("POSITION", position);
                            G.currentActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(G.currentActivity, Payment.class);
                            G.currentActivity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

}

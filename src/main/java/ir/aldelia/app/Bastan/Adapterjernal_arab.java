/*
 * Builds list rows for StructNote items from title_jernal_arab, each with a like toggle and a row
 * tap that leads to ActivityDetailjernal_arab or to Payment. getView recycles rows through a
 * ViewHolder kept in the view tag, and fill rebinds the text, the image and the listeners on every
 * call. Positions 0 and 1 get a fixed label appended and always open the detail screen. Later
 * positions open it only while G.premiumState is true and otherwise go to Payment.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterjernal_arab extends ArrayAdapter<StructNote> {


    public Adapterjernal_arab(ArrayList<StructNote> data) {
        super(G.context, R.layout.adapter_notes, data);
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final StructNote item = getItem(position);
        ViewHolder holder;
        // The holder is created once per inflated row and stored as its tag, so rows handed back
        // for reuse skip the child lookups.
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
            // Only the first two rows get the label, and the position limit here is the same one
            // the row click uses below. Example: position 1 shows "title (label)" and position 2
            // shows the bare title.
            if (position <= 1) {
                String text = item.title_jernal_arab + " " + "(رایگان)";
                txtTitle.setText(text);
            } else {
                String text = item.title_jernal_arab;
                txtTitle.setText(text);
            }
            txtTitle.setTypeface(ActivityDetailwar_cross.Bnazanin);


                          // The holder's state is reset from the item on each fill because a
                          // reused holder may carry the like value of a different item.
                          state = item.like;
                          imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
                          imglike.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View viiew) {
                          // The toggled value goes back into item.like, so it is kept when the row
                          // is filled again after scrolling.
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

                    // This is set even when the tap goes to Payment, so G.selectedNote
                    // always holds the last tapped note.
                    G.selectedNote = item;
                    // G.premiumState is read when the row is tapped, not when it is filled, so a
                    // change applies on the next tap without redrawing the list. Example with
                    // premiumState false: position 1 opens the detail screen with POSITION 1, and
                    // position 3 opens Payment with no extras.
                    if (G.premiumState) {
                        Intent intent = new Intent(G.currentActivity, ActivityDetailjernal_arab.class);
                        intent.putExtra("POSITION", position);
                        G.currentActivity.startActivity(intent);
                    } else {

                        if (position <= 1) {
                            Intent intent = new Intent(G.currentActivity, ActivityDetailjernal_arab.class);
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

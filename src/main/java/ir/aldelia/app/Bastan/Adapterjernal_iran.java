/*
 * Shows StructNote items as list rows built from text_jernal_iran, each with a like image and a
 * row tap. getView reuses a row's ViewHolder through the view tag and calls fill, which sets the
 * text, the like image and fresh listeners for the item at that position. The first two positions
 * carry a fixed label and open ActivityDetailjernal_iran in every case. Other positions open it
 * only when G.premiumState is true and open Payment when it is false.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterjernal_iran extends ArrayAdapter<StructNote> {


    public Adapterjernal_iran(ArrayList<StructNote> data) {
        super(G.context, R.layout.adapter_notes, data);

    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final StructNote item = getItem(position);
        ViewHolder holder;
        // The holder is built only for a newly inflated row and saved as its tag. Recycled rows
        // fetch it back instead of searching the layout again.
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

            // Positions 0 and 1 are the rows that also pass the row click without G.premiumState,
            // and they are the only ones given the appended label. From position 2 onward the
            // plain text is shown.
            if (position <= 1) {
                String text = item.text_jernal_iran + " " + "(رایگان)";
                txtTitle.setText(text);
            } else {
                String text = item.text_jernal_iran;
                txtTitle.setText(text);
            }
            txtTitle.setTypeface(ActivityDetailwar_cross.Bnazanin);


            // Reloaded from item.like on each fill, since a reused holder may still hold the
            // previous row's value.
            state = item.like;
            imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
            imglike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flipped value is stored on the item, so it survives when the row is
                    // refilled later.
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
                    // This is set before the premium branch, so every row tap replaces it,
                    // including a tap that opens Payment.
                    G.selectedNote = item;
                    // The premium flag is checked at tap time. Example with G.premiumState false:
                    // position 0 opens the detail screen with POSITION 0, and position 2 opens
                    // Payment.
                    if (G.premiumState) {
                        Intent intent = new Intent(G.currentActivity, ActivityDetailjernal_iran.class);
                        intent.putExtra("POSITION", position);
                        G.currentActivity.startActivity(intent);
                    } else {
                        if (position <= 1) {
                            Intent intent = new Intent(G.currentActivity, ActivityDetailjernal_iran.class);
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

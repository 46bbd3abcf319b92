/*
 * Fills list rows for StructNote items from title_war_cross, each with a like toggle and a row
 * tap. getView reuses the ViewHolder saved in a recycled row's tag and calls fill, which rebinds
 * text, image and listeners for the current item. Positions 0 and 1 get a fixed label and always
 * open ActivityDetailwar_cross. Later positions open it only while G.premiumState is true and open
 * Payment otherwise.
 */
package ir.aldelia.app.Bastan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapterwar_cross extends ArrayAdapter<StructNote> {


    public Adapterwar_cross(ArrayList<StructNote> data) {
        super(G.context, R.layout.adapter_notes, data);
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final StructNote item = getItem(position);
        Adapterwar_cross.ViewHolder holder;
        // The holder is made only for a freshly inflated row and stored as the tag. Reused rows
        // get it back without repeating the findViewById calls.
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

            // The label goes only on positions 0 and 1, the rows the click handler lets through
            // without G.premiumState. Example: position 1 shows "title (label)" and position 2
            // shows the bare title.
            if (position <= 1) {
                String text = item.title_war_cross + " " + "(رایگان)";
                txtTitle.setText(text);
            } else {
                String text = item.title_war_cross;
                txtTitle.setText(text);
            }
            txtTitle.setTypeface(ActivityDetailwar_cross.Bnazanin);


            // Reset from item.like on each fill, since a reused holder may still hold the state of
            // the item it showed before.
            state = item.like;
            imglike.setImageResource(state ? R.drawable.green : R.drawable.red);
            imglike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Writing the toggled value to the item keeps it when the row is recycled and
                    // filled again.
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
                    // Set before the premium check, so each row tap replaces it, including a tap
                    // that ends at Payment.
                    G.selectedNote = item;
                    // The flag is read at tap time, so a change applies on the next tap with no
                    // redraw. Example with it false: position 0 opens the detail screen with
                    // POSITION 0, and position 3 opens Payment with no extras.
                    if (G.premiumState) {
                        Intent intent = new Intent(G.currentActivity, ActivityDetailwar_cross.class);
                        intent.putExtra("POSITION", position);
                        G.currentActivity.startActivity(intent);
                    }
                    else
                    {
                        if (position <= 1) {
                            Intent intent = new Intent(G.currentActivity, ActivityDetailwar_cross.class);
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

/*
 * Shows a list of languages, each row with its English name, its native name and a marker that is
 * visible only when the row's code equals the selected language code. A tap hands the row's
 * Language to the listener and changes nothing here; the caller decides what is selected and
 * reports it back through setSelectedLanguage, which redraws every row.
 */
package com.selletia.gestograma.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.R;
import com.selletia.gestograma.datamodels.Language;

import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguagesViewHolder> {

    /**
     * Not final because setList swaps it; the click handler reads it at tap time, so a tap always
     * resolves against the current list.
     */
    private List<Language> list;

    /**
     * Compared with Language.getCode as an exact, case-sensitive string, so "zh-CN" never matches
     * "zh-TW".
     */
    private String selectedLanguage;
    private final OnClickListener onClick;
    /**
     * selectedLanguage must be non-null before the first bind, because bind calls equals on it.
     */
    public LanguagesAdapter(List<Language> list, String selectedLanguage, OnClickListener onClick) {
        this.list = list;
        this.selectedLanguage = selectedLanguage;
        this.onClick = onClick;
    }

    public void setList(List<Language> list) {
        this.list = list;
        // A full refresh, because the new list can differ in length and content from the old one.
        this.notifyDataSetChanged();

    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        // Every row is redrawn so the previously selected row hides its marker and the new one
        // shows it.
        this.notifyDataSetChanged();
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    @Override
    public LanguagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.languages_item, parent, false);
        return new LanguagesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(LanguagesViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    public interface OnClickListener {
        void onClick(Language language);
    }

    /**
     * An inner class, so each holder reads the adapter's current list, selectedLanguage and
     * onClick.
     */
    public class LanguagesViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView nativeName;

        private final ImageView selectedImage;

        public LanguagesViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            nativeName = itemView.findViewById(R.id.nativeName);
            selectedImage = itemView.findViewById(R.id.selectedImage);
            // Set once per holder rather than in bind; the position is looked up when the tap
            // happens, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition=getAdapterPosition();
                    // getAdapterPosition gives -1 (NO_POSITION) while the holder is being removed
                    // or the data changed before layout; the range check drops such taps.
                    if (adapterPosition >= 0 && adapterPosition < list.size()) {
                        onClick.onClick(list.get(getAdapterPosition()));
                    }

                }
            });
        }
        public void bind(Language language) {
            name.setText(language.getEnglishName());
            nativeName.setText(language.getNativeName());
            if(selectedLanguage.equals(language.getCode())){
                selectedImage.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the marker's space, so selected and unselected rows lay out
                // alike.
                selectedImage.setVisibility(View.INVISIBLE);
            }
        }
    }
}

package com.selletia.gestograma.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selletia.gestograma.R;
import com.selletia.gestograma.datamodels.City;

import java.util.List;

/**
 * Shows cities as rows and marks at most one as selected. Clicks are only reported to the
 * listener; the selection changes only through setSelectedCity.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    private List<City> cities;
    private OnItemClickListener listener;
    private City selectedCity;
    public CityAdapter(List<City> cities,OnItemClickListener listener) {
        this.cities = cities;
        this.listener=listener;
    }

    /**
     * The list is kept as given, not copied, and every row is redrawn.
     */
    public void setList(List<City> newList) {
        this.cities = newList;
        notifyDataSetChanged();
    }
    /**
     * Redraws all rows so the old mark is cleared and the new one shown; null clears the mark.
     */
    public void setSelectedCity(City city){
        selectedCity=city;
        notifyDataSetChanged();
    }
    public City getSelectedCity(){
        return selectedCity;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the item layout (item_city.xml) and create a view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Get the city at the current position
        City city = cities.get(position);



        // Set the city and country information in the text view
        holder.cityCountryTextView.setText(String.format("%s, %s", city.getCity(), city.getCountry()));
        // Matched by reference, so the selected City must be the same instance held in the list;
        // an equal but separate City is not marked.
        if(city==selectedCity){
            holder.selectedImage.setVisibility(View.VISIBLE);

        }else{
            holder.selectedImage.setVisibility(View.GONE);

        }

        // The listener is read at click time, so a null listener leaves rows without a click
        // action.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(city);  // Trigger the listener when item is clicked
            }
        });
    }


    @Override
    public int getItemCount() {
        // Return the total number of cities in the list
        return cities.size();
    }
    // ViewHolder class to hold the layout views
    static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityCountryTextView;
        ImageView selectedImage;
        CityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize the text view with its ID from the layout
            cityCountryTextView = itemView.findViewById(R.id.city_country_text_view);
            selectedImage= itemView.findViewById(R.id.selectedImage);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public interface OnItemClickListener {
        void onItemClick(City city);
    }

}

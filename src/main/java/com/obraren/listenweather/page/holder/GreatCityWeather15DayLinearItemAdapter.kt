/*
 * Binds one Forecast15DayBean to each row and inflates a new layout binding for every holder it
 * creates.
 */
package com.obraren.listenweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatCityWeather15dayLinearItemLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean

class GreatCityWeather15DayLinearItemAdapter :
    RecyclerView.Adapter<Weather15DayLinearItemHolder>() {

  /**
   * Starts empty, so the list shows nothing until setData is called.
   */
  private var data: List<Forecast15DayBean> = ArrayList()

override fun getItemCount(): Int {
return data.size
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Weather15DayLinearItemHolder {
return Weather15DayLinearItemHolder(
GreatCityWeather15dayLinearItemLayoutBinding.inflate(
LayoutInflater.from(parent.context), parent, false
)
)
}

override fun onBindViewHolder(holder: Weather15DayLinearItemHolder, position: Int) {
holder.bind(data[position])
}

/**
 * Keeps the caller's list reference instead of copying it. Every row is redrawn because no
 * item-level changes are computed.
 */
fun setData(forecast15Days: List<Forecast15DayBean>) {
data = forecast15Days
notifyDataSetChanged()
}
}

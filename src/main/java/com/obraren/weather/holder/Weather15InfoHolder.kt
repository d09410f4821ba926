/*
 * Shows a list of 15-day forecast beans as a tab strip linked to a paging view, and builds the
 * content of each page. bindData sets the tabs from the list, makes a page change select the
 * matching tab, links the tab layout to the pager, and hands the pager the list with a factory
 * lambda. Each ViewImageHolder inflates one page in createView and caches its child views;
 * bindView then fills them and builds six detail items for a three-column grid. bindView writes to
 * views that only createView assigns, so on one instance createView must run first.
 */
package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.AirQualityInfoBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.view.ScrollTabLayout
import com.obraren.weather.view.viewpager.CommonViewPager
import java.util.Locale
import unnamed.AdViewFactory
import unnamed.StringDecoder
import unnamed.WeatherDisplayUtils

class Weather15InfoHolder(itemView: View): BaseHolder(itemView) {


    private var lastPage = 0

    private var fragments: LinkedHashMap<Int, Fragment> =  LinkedHashMap(16)

    init {
        init()
    }

    private fun init() {

    }

    fun bindData(list: List<Forecast15DayBean>?) {
        // A null list returns before the tabs or pager are touched, so they keep whatever they
        // showed before.
        if (list == null) return

        // Tabs are built from the same list that is later handed to the pager.
        itemView.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setTabs(list)

        val containerViewpager = itemView.findViewById<CommonViewPager<Forecast15DayBean>>(R.id.fragment_container_viewpager )

        containerViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab strip in step when the user swipes to another page.
                itemView?.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setSelectedTab(position)
            }

        })

        // Links the tab layout to the pager in the other direction, after the page listener is in
        // place.
        itemView?.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setViewPager(containerViewpager)

        containerViewpager.setData(list) {
            // Each call returns a new ViewImageHolder, so every holder it makes has its own cached
            // views and its own adapter.
            createImageHolder()
        }
    }

    /**
     * day is used as the zero-based page index with no range check here.
     */
    fun selectPage(day: Int) {
        itemView?.findViewById<CommonViewPager<Forecast15DayBean>>(R.id.fragment_container_viewpager )?.currentItem = day
    }

    companion object{

        private fun createImageHolder(): AdViewFactory<Forecast15DayBean> {
            return ViewImageHolder()
        }
    }

    /**
     * 图像展示对象
     */
    class ViewImageHolder : AdViewFactory<Forecast15DayBean> {
        /**
         * Null until createView assigns it; bindView uses safe calls on these fields, so on a
         * holder whose createView has not run, those steps do nothing.
         */
        private var weatherIcon: ImageView? = null

        private var weatherDescription: TextView? = null

        private var airList: RecyclerView? = null

        private var temperatureText: TextView? = null

        private var airDescription: TextView? = null

        /**
         * One adapter per ViewImageHolder, assigned again to the list on every bindView and
         * refilled with that page's items.
         */
        private val airAdapter = object  : BaseRecycleViewAdapter<AirQualityInfoBean>() {

            private var currentHolder: DialogHelper.ViewHolder? = null


            override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
                // With no data set, the row is left as inflated.
                val list: List<AirQualityInfoBean> = data ?: return

                val bean: AirQualityInfoBean = list.get(position) ?: return

                holder.itemView.findViewById<View>(R.id.view_wendu).setBackgroundResource(bean.resId)
                holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).setText(bean.value)
                holder.itemView.findViewById<TextView>(R.id.tv_air_quality).setText(bean.title)

            }

            override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Inflating with the parent but attachToRoot false gives the item its layout
                // params without adding it to the parent; the RecyclerView adds it later.
                var itemView = LayoutInflater.from(parent.context).inflate(R.layout.weather_air_detailinfo_item_layout, parent, false)
                currentHolder = DialogHelper.ViewHolder(itemView)
                return currentHolder!!
            }

            override fun getItemIdAt(position: Int): Long {
                // The item id is simply the position, so ids follow position and not the bean.
                return position.toLong()
            }

        }

        override fun createView(context: Context?): View {
            // Inflating with a null root means the layout_* attributes on the root of that layout
            // get no parent to apply to here.
            val inflaterView: View = LayoutInflater.from(context).inflate(R.layout.weather_15_info_item_layout, null)
            temperatureText= inflaterView.findViewById<TextView>(R.id.tv_temperature)
            weatherDescription = inflaterView.findViewById<TextView>(R.id.tv_weather_description)
            airDescription = inflaterView.findViewById<TextView>(R.id.tv_weather_air_description)
            weatherIcon = inflaterView.findViewById<ImageView>(R.id.iv_weather_icon)
            airList = inflaterView.findViewById<RecyclerView>(R.id.rv_list)
            return inflaterView
        }

        override fun bindView(context: Context?, position: Int, data: Forecast15DayBean?) {
            // The decoded pattern takes the minimum and then the maximum temperature, and a
            // decoded suffix follows; a null bean passes null arguments to the pattern.
            temperatureText?.setText(String.format(StringDecoder.decode(""), data?.temperature?.min, data?.temperature?.max) + StringDecoder.decode(""))
            weatherDescription?.setText(data?.weatherChangeDesc)
            WeatherDisplayUtils.setWeatherIcon(weatherIcon, data?.daytimeWeather)
            airDescription?.setText("${StringDecoder.decode("")}${data?.aqi?.avg} ${data?.aqi?.avgDesc}")

            // Three columns lay the six items out as two rows of three.
            airList?.layoutManager = GridLayoutManager(context, 3)

            airList?.adapter = airAdapter

            // The text fields above are set even for null data, but the grid is only rebuilt for a
            // non-null bean; otherwise the adapter keeps its earlier list.
            if (data == null) return
            val list: ArrayList<AirQualityInfoBean> = ArrayList()

            val resId1 = R.drawable.icon_info_wendu
            // Locale.CHINA fixes the number format no matter what the device locale is.
            val value1 = String.format(Locale.CHINA, StringDecoder.decode(""), data.temperature.avg)
            val title1 = StringDecoder.decode("")

            val bean1 = AirQualityInfoBean(resId1, value1, title1)

            val resId2 = R.drawable.icon_info_ziwaixian
            val value2 = data.ultraviolet.desc
            val title2 = StringDecoder.decode("")

            val bean2 = AirQualityInfoBean(resId2, value2, title2)

            val resId3 = R.drawable.icon_info_shidu
            val value3 = data.humidity.avg
            val title3 = StringDecoder.decode("")

            val bean3 = AirQualityInfoBean(resId3, value3, title3)

            val resId4 = R.drawable.icon_info_nengjiandu
            val value4 = String.format(Locale.CHINA, StringDecoder.decode(""), data.visibility.avg)
            val title4= StringDecoder.decode("")

            val bean4 = AirQualityInfoBean(resId4, value4, title4)

            val resId5 = R.drawable.icon_info_qiya
            val value5 = data.pressure.avg
            val title5= StringDecoder.decode("")

            val bean5 = AirQualityInfoBean(resId5, value5, title5)

            val resId6 = R.drawable.icon_info_fengli
            // Unlike the temperature and visibility values, this format uses the default locale.
            val value6 = String.format(StringDecoder.decode(""), data.windSpeed.avgSpeed)
            // The label of the wind item is the average wind direction, where the other five items
            // use fixed decoded labels.
            val title6= data.windDirection.avgDirection

            val bean6 = AirQualityInfoBean(resId6, value6, title6)

            // The order sets the grid positions: temperature, UV and humidity on the first row,
            // then visibility, pressure and wind on the second.
            list.add(bean1)
            list.add(bean2)
            list.add(bean3)
            list.add(bean4)
            list.add(bean5)
            list.add(bean6)

            airAdapter.setData(list)
        }
    }
}

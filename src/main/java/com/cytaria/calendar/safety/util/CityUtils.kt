package com.cytaria.calendar.safety.util

import com.cytaria.calendar.safety.bean.AdressBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The saved cities, kept as JSON in MMKV under city_manager.
 */
object CityUtils {
    private const val KEY_CITIES = "city_manager"

    fun getSelectCitys(): MutableList<AdressBean>? {
        val json = MmkvTUtil.getString(KEY_CITIES)
        // Returns null, not an empty list, when nothing is saved, so callers must handle both null
        // and empty.
        if (json.isNullOrEmpty()) {
            return null
        }
        // Gson fills each AdressBean. A field missing from the JSON keeps its constructor default.
        return Gson().fromJson(json, object : TypeToken<MutableList<AdressBean>>() {}.type)
    }

    /** The code of the saved city with this code, or null when none is saved. */
    fun findCityManagerById(code: String?): String? {
        if (code.isNullOrEmpty()) {
            return null
        }
        // Returns the code it was given when a match is found, so the result works as an exists
        // check.
        return getSelectCitys()?.find { it.code == code }?.code
    }

    /**
     * Saves the located city in place of the one located before; it becomes the default when no
     * other city is. Returns 1 once saved.
     */
    fun updateLocation(located: LocationUtils.LocatedCity): Int {
        val cities = getSelectCitys() ?: mutableListOf()
        // At most one located city is kept: the old one is removed before the new one is added.
        cities.removeAll { it.isLocation }
        // The most specific non-empty name wins, e.g. 西湖区 over 杭州市. The name is null when all
        // three are empty.
        val name = listOf(located.district, located.city, located.province).firstOrNull { !it.isNullOrEmpty() }
        // Default is checked after the removal, so a located city that was the default stays the
        // default when it is replaced.
        cities.add(
            0, AdressBean(
                name = name, province = located.province, city = located.city, district = located.district,
                isDefault = cities.none { it.isDefault }, isLocation = true
            )
        )
        MmkvTUtil.set(KEY_CITIES, Gson().toJson(cities))
        return 1
    }
}

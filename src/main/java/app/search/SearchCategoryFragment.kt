/*
 * Builds a search screen in which every button and category row asks the hosting HomeActivity to
 * search with a fixed string code. The search button passes an empty code, and the four meal
 * buttons pass codes 100 to 103. Whether the meal buttons are shown depends on the first recipe's
 * id. The category rows are inflated one by one into a single list, with alternating row shading.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dilstudio.vegetrecipes.HomeActivity
import com.dilstudio.vegetrecipes.R

class SearchCategoryFragment: Fragment() {
    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the layout's root LayoutParams are not applied; rootView is assigned
        // here before any of the lookups below.
        rootView = inflater.inflate(R.layout.fragment_search_category, null)

        // Each listener casts activity to HomeActivity, so the fragment must be hosted by that
        // activity or the click throws ClassCastException.
        rootView!!.findViewById<CardView>(R.id.searchButton).setOnClickListener {
            (activity as HomeActivity).searchRecipes("") }
        rootView!!.findViewById<CardView>(R.id.breakfastButton).setOnClickListener {
            (activity as HomeActivity).searchRecipes("100") }
        rootView!!.findViewById<CardView>(R.id.lunchButton).setOnClickListener {
            (activity as HomeActivity).searchRecipes("102") }
        rootView!!.findViewById<CardView>(R.id.dinnerButton).setOnClickListener {
            (activity as HomeActivity).searchRecipes("103") }
        rootView!!.findViewById<CardView>(R.id.supperButton).setOnClickListener {
            (activity as HomeActivity).searchRecipes("101") }


        val recipes = HomeActivity.recipes

        // Meal buttons are hidden when recipe ids are shorter than three characters
        if (recipes[0].id.toString().length < 3){
            rootView!!.findViewById<CardView>(R.id.breakfastButton).visibility = View.GONE
            rootView!!.findViewById<CardView>(R.id.lunchButton).visibility = View.GONE
            rootView!!.findViewById<CardView>(R.id.dinnerButton).visibility = View.GONE
            rootView!!.findViewById<CardView>(R.id.supperButton).visibility = View.GONE
        }

        val categoryLayout = rootView!!.findViewById<LinearLayout>(R.id.categoryLayout)

        // The range is inclusive, so this builds four rows for categories 0 through 3.
        for (i in 0..3){
            val layout = View.inflate(requireContext(), R.layout.item_search_category, null)

            val name = layout.findViewById<TextView>(R.id.categoryName)

            when(i){
                0 -> { name.text = getString(R.string.textCategory1)
                    name.setOnClickListener { (activity as HomeActivity).searchRecipes("0") }}
                1 -> { name.text = getString(R.string.textCategory2)
                    name.setOnClickListener { (activity as HomeActivity).searchRecipes("1") }}
                2 -> { name.text = getString(R.string.textCategory3)
                    name.setOnClickListener { (activity as HomeActivity).searchRecipes("2") }}
                3 -> { name.text = getString(R.string.textCategory4)
                    name.setOnClickListener { (activity as HomeActivity).searchRecipes("3") }}
                4 -> { name.text = getString(R.string.textCategory5)
                    name.setOnClickListener { (activity as HomeActivity).searchRecipes("4") }}
            }

            // Rows 0 and 2 get the grey background, which stripes the list.
            if (i%2 == 0)
                layout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyBack))

            categoryLayout.addView(layout)
        }

        return rootView
    }
}

/*
 * Adds a search fragment on first launch. searchRecipes filters the shared recipe list by a query
 * string and shows the matching names in a list fragment that Back can leave.
 */
package com.dilstudio.vegetrecipes

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.ListFragment
import app.search.SearchCategoryFragment

class Recipe(val id: Int, val name: String, val category: Int)

class HomeActivity: FragmentActivity() {
    companion object {
        var recipes = listOf(
            Recipe(1001, "Pancakes", 3),
            Recipe(1011, "Soup", 0),
            Recipe(1021, "Salad", 1),
            Recipe(1031, "Stew", 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(android.R.id.content, SearchCategoryFragment()).commit()
    }

    fun searchRecipes(query: String) {
        val list = ListFragment()
        list.listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, recipes.filter {
            // An empty query keeps all recipes, "1" matches category 1 (Salad), a three-character
            // query is an id prefix so "103" keeps Stew, and "10" matches nothing.
            query == "" || query == "${it.category}" || query.length == 3 && "${it.id}".startsWith(query) }.map { it.name })
        // The back-stack entry lets Back return to the earlier fragment.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, list).addToBackStack(null).commit()
    }
}

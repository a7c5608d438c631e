/*
 * A Gson-parsed plan record; its name is all either screen shows.
 */
package com.torrerix.component.model

data class Plan(val name: String)

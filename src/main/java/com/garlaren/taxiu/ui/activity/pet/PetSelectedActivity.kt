/*
 * Opened from the home page's add-pet button while no pet is shown there: the user's pets, with
 * the way to add one (the same screen as MyPetActivity).
 */
package com.garlaren.taxiu.ui.activity.pet

class PetSelectedActivity : MyPetActivity()

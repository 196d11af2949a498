/*
 * Posted by PetKindListFragment when a breed is tapped: the list's kind (dog or cat type of
 * PetKindListActivity) and the tapped breed.
 */
package com.garlaren.taxiu

import com.garlaren.taxiu.bean.PetInfoBean

class PetSelectedEvent(val type: Int, val pet: PetInfoBean)

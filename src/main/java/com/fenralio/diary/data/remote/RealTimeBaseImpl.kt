/*
 * Keeps one user's cards in sync with the Firebase Realtime Database node "users/<uid>". Writes go
 * through export, which replaces the whole node with the cards keyed by id. Reads arrive through a
 * value listener, registered when the object is built, which republishes every snapshot through
 * the cardsMap LiveData.
 */
package com.fenralio.diary.data.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenralio.diary.model.Card
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class RealTimeBaseImpl(private val uid: String) {
    companion object {
        private const val USERS = "users"
    }
    private val database = Firebase.database
    private val refCards = database.getReference(USERS)

    private val _cardsMap = MutableLiveData<HashMap<String, Card>>()

    /**
     * Registering here means each new instance adds its own listener on the same node.
     */
    init {
        listener()
    }

    fun export(cards: ArrayList<Card>) {
        // Stamping each card's index lets the list order be rebuilt from the keyed map that is
        // read back.
        for ((i, card) in cards.withIndex()) card.positionInArray = i
        val cardsMap = LinkedHashMap<String, Card>()
        // Cards sharing an id collapse to one entry, and the later card in the list wins.
        for (card in cards) cardsMap[card.id] = card
        // setValue overwrites the whole node, so cards left out of the list are removed remotely.
        refCards.child(uid).setValue(cardsMap)
    }

    //Listener update realTime
    private fun listener() {
        refCards.child(uid).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing node, as after the last card is deleted, publishes an empty map.
                if (!snapshot.exists()) {
                    _cardsMap.value = HashMap()
                    return
                }
                // A value that comes back null returns without publishing, so observers keep the
                // previous map.
                val clientList =
                    snapshot.getValue(object :
                        GenericTypeIndicator<HashMap<String, Card>>() {}) as HashMap<String, Card>? ?: return
                _cardsMap.value = clientList
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    val cardsMap: LiveData<HashMap<String, Card>>
        get() {
        return _cardsMap
    }
}

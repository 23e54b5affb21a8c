package io.element.android.features.home.impl

import androidx.compose.runtime.MutableIntState

// Shared lambda body; classId selects which of the lambdas runs against the given state.
public class HomePresenterExternalSyntheticLambda1(classId: Int, state: MutableIntState) : Function0<Any?> {
    public val classId: Int

    public val state: MutableIntState

    init {
        this.classId = classId
        this.state = state
    }

    override fun invoke(): Any {
        // Only id 0 reads the state. Ids 1, 2 and any other value all add one to it and return
        // Unit, so ids other than 0 are interchangeable.
        when (this.classId) {
            0 -> {
                // Maps the stored index to a navigation item, falling back to Chats when it is out of range
                val index = this.state.intValue
                // entries follows declaration order, so reordering HomeNavigationBarItem changes
                // which item a stored index selects.
                val entries = HomeNavigationBarItem.entries
                return if (index >= 0 && index < entries.size) entries[index] else HomeNavigationBarItem.Chats
            }

            1 -> {
                this.state.intValue = this.state.intValue + 1
                return Unit
            }

            2 -> {
                this.state.intValue = this.state.intValue + 1
                return Unit
            }

            else -> {
                this.state.intValue = this.state.intValue + 1
                return Unit
            }
        }
    }
}

package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

enum class LinkedAppState {
    NOT_LINK,
    LINKED_CA_WAITING_PREPARE,
    LINKED_CA_WAITING_CONNECT,
    LINKED_CA,
    ;

    /**
     * Check whether it is wait for Creators' App condition
     *
     * @param isOnlyLastState Whether checks only the LINKED_CA value or not.
     * @return true: Waiting for Creators' App condition, false: Not linked Creators' App
     */
    @JvmOverloads
    fun isLinkedCreatorsApp(isOnlyLastState: Boolean = false): Boolean {
        // Only LINKED_CA counts here. In the default mode both waiting states count too, so only
        // NOT_LINK returns false.
        return if (isOnlyLastState) {
            when (this) {
                LINKED_CA -> true
                else -> false
            }
        } else {
            // Return true if it is LINKED_CA_WAITING_PREPARE or LINKED_CA_WAITING_CONNECT or LINKED_CA
            when (this) {
                LINKED_CA_WAITING_PREPARE -> true
                LINKED_CA_WAITING_CONNECT -> true
                LINKED_CA -> true
                else -> false
            }
        }
    }

    /**
     * isLinkedCreatorsApp() with its default argument is also true for this state.
     */
    val isWaitingConnect: Boolean
        get() = when (this) {
            LINKED_CA_WAITING_CONNECT -> true
            else -> false
        }

    val isWaitingPrepare: Boolean
        get() = when (this) {
            LINKED_CA_WAITING_PREPARE -> true
            else -> false
        }
}

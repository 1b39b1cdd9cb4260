/*
 * Closed integer range over two constructor bounds, where any range whose start exceeds its end is
 * empty and all empty ranges compare equal.
 */
package unnamed

class IntRange(private val first: Int, private val last: Int) : ClosedRange<Int> {
   
	
 
    companion object {
        
        private val EMPTY = IntRange(1, 0)
		
		public val empty: IntRange
            get() {
                return EMPTY
            }

    }
	
    /**
     * Any two empty ranges are equal whatever their bounds, e.g. 5..2 equals 1..0.
     */
    override public fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            return (isEmpty() && other.isEmpty()) || (start == other.start && endInclusive == other.endInclusive)
        }
        return false
    }

    
    override public fun hashCode(): Int {
        // All empty ranges share -1, which keeps hashing consistent with equals.
        if (isEmpty()) return -1
        return 31 * start + endInclusive
    }

    
    override public fun isEmpty(): Boolean = start > endInclusive

    
    override public fun toString(): String = "$start..$endInclusive"

    override val endInclusive: Int
        get() = last
    override val start: Int
        get() = first
}

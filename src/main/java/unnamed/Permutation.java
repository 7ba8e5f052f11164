package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * mapping must hold each of 0..length-1 exactly once. An out-of-range value throws in the
 * constructor, and a repeated one leaves inverseMapping wrong.
 */
public final class Permutation {
    public final Random random;
    public final int[] mapping;
    public final int[] inverseMapping;

    public Permutation() {
        this(new Random());
    }

    public Permutation(Random random) {
        this(new int[0], random);
    }

    public Permutation(int[] mapping, Random random) {
        this.mapping = mapping;
        this.random = random;
        inverseMapping = new int[mapping.length];
        for (int i = 0; i < mapping.length; i++) {
            inverseMapping[mapping[i]] = i;
        }
    }

    /**
     * Inserts insertionCount new elements at random places. New elements take the values
     * 0..insertionCount-1 in random order, and old values shift up by insertionCount. Example:
     * mapping [0, 1] with one insertion at position 1 gives [1, 0, 2]. A negative count throws
     * NegativeArraySizeException.
     */
    public final Permutation withInsertions(int insertionCount) {
        // Generate an array of random positions to insert into.
        int[] insertionPositions = new int[insertionCount];
        // We'll use the Fisher-Yates method to sample.
        int[] sample = new int[insertionCount];

        for (int i = 0; i < insertionCount; i++) {
            // The insertion positions can be anywhere in the array, plus one extra
            // because we can insert at the end.
            insertionPositions[i] = random.nextInt(mapping.length + 1);
            // Now sample from the array. At the i'th iteration, there are i + 1
            // elements to sample from.
            int j = random.nextInt(i + 1);
            // Inside-out shuffle: when j equals i, sample[i] ends up as i.
            sample[i] = sample[j];
            sample[j] = i;
        }
        // Sort the insertion positions so they can be merged in order.
        Arrays.sort(insertionPositions);

        int[] newMapping = new int[mapping.length + insertionCount];

        for (int newMappingIndex = 0, oldMappingIndex = 0, insertionsIndex = 0;
             newMappingIndex < mapping.length + insertionCount;
             newMappingIndex++) {
            // Several insertions at the same position land consecutively, since oldMappingIndex
            // stays put.
            if (insertionsIndex < insertionCount
                    && oldMappingIndex == insertionPositions[insertionsIndex]) {
                // InsertionsIndex is valid, so we check if the spot we're at is in insertions,
                // and insert here if so. We do NOT increment oldMapping, because we don't want
                // to get an element we don't have yet.
                newMapping[newMappingIndex] = sample[insertionsIndex];
                insertionsIndex++;
            } else {
                newMapping[newMappingIndex] = mapping[oldMappingIndex++];
                // If this is a non-negative mapping (which corresponds to an existing element),
                // then we have to shift it by the number of insertions because it has been
                // relocated.
                if (newMapping[newMappingIndex] >= 0) {
                    newMapping[newMappingIndex] += insertionCount;
                }
            }
        }

        // The result gets its own Random seeded from this one, so a seeded source gives a
        // reproducible chain.
        return new Permutation(newMapping, new Random(random.nextLong()));
    }
}

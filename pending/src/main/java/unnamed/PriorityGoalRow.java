/*
 * Keeps a goal row as a list of solver variables, each with nine prioritized strengths in
 * goalStrengths, where index 8 ranks highest. updateFrom folds a defining row into the goal by
 * adding its scaled strengths and constant, then drops the defining variable. pickPivot scans the
 * list for the smallest strength vector whose leading non-zero strength is negative. The shared
 * cursor is pointed at each variable before that variable's strengths are read.
 */
package unnamed;

import java.util.Arrays;

public final class PriorityGoalRow extends ArrayRow {
    /**
     * Number of live entries at the front of variables; slots at and beyond size are ignored.
     */
    public int size;

    /**
     * Scratch holder reused by pickPivot, updateFrom and toString, each of which sets its variable
     * before reading through it. It is left pointing at the last variable handled.
     */
    public ChannelBuffers cursor;

    public SolverVariable[] variables;

    public SolverVariable[] sortBuffer;


    @Override
    public final SolverVariable pickPivot(boolean[] isVarBlacklisted) {
        // Stays -1 until a candidate qualifies; blacklisted variables, looked up by id, are
        // skipped.
        int bestPivotIndex = -1;
        candidates: for (int i = 0; i < size; i++) {
            SolverVariable candidate = variables[i];
            if(isVarBlacklisted[candidate.id] == true) {
                continue;
            }
            ChannelBuffers cursor = this.cursor;
            cursor.variable = candidate;

            if(bestPivotIndex == -1) {
                // the first pivot needs a negative highest non-zero strength
                for(int k = 8; ; k--) {
                    // Every one of the nine strengths is zero, so the candidate is rejected.
                    if(k < 0) {
                        continue candidates;
                    }
                    float currentK = ((SolverVariable)cursor.variable).goalStrengths[k];
                    if(currentK > 0.0F) {
                        continue candidates;
                    }
                    if(currentK < 0.0F) {
                        break;
                    }
                }
            }
            else {
                SolverVariable bestPivot = variables[bestPivotIndex];
                // a later candidate replaces the pivot only when strictly smaller
                for (int k = 8; ; k--) {
                    if(k < 0) {
                        continue candidates;
                    }
                    float bestPivotK = bestPivot.goalStrengths[k];
                    float currentK = ((SolverVariable)cursor.variable).goalStrengths[k];
                    // Levels are compared from index 8 down, and the first difference decides. For
                    // example, best has k8=0, k7=-1 and the candidate has k8=0, k7=-3: since -3 <
                    // -1 the candidate wins. Fully equal vectors keep the earlier one.
                    if(currentK != bestPivotK) {
                        if(currentK < bestPivotK) {
                            break;
                        }
                        continue candidates;
                    }
                }
            }
            bestPivotIndex = i;
        }

        // null when every variable is blacklisted or none has a negative leading strength.
        if(bestPivotIndex == -1) {
            return null;
        }
        return variables[bestPivotIndex];
    }
    
    
    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final void updateFrom(LinearSystem system, ArrayRow definition, boolean removeFromDefinition) {
        SolverVariable pivotCandidate = definition.variable;
        // A definition without a variable leaves the goal unchanged.
        if(pivotCandidate == null) {
            return;
        }
        float[] definitionVarsMap = pivotCandidate.goalStrengths;

        RowValues definitionVars = definition.rowValues;
        int varNum = definitionVars.size();
        for (int i = 0; i < varNum; i++) {
            SolverVariable var = definitionVars.variableAt(i);
            float value = definitionVars.valueAt(i);

            ChannelBuffers cursor = this.cursor;
            cursor.variable = var;
            // A variable already in the goal accumulates: each strength gains the definition's
            // strength times the coefficient, e.g. 0.3 + 2.0 × -0.15 = 0.0. Magnitudes below 1e-4
            // snap to zero so that rounding noise does not keep a variable alive.
            if(((SolverVariable)cursor.variable).inGoal == true) {
                boolean empty = true;
                for (int j = 0; j < 9; j++) {
                    float[] strengths = ((SolverVariable)cursor.variable).goalStrengths;
                    float currentSolver = strengths[j];
                    float add = definitionVarsMap[j] * value;

                    strengths[j] = currentSolver + add;
                    if (Math.abs(strengths[j]) < 1.0E-4F) {
                        strengths[j] = 0.0F;
                    }
                    else {
                        empty = false;
                    }
                }
                // Once all nine strengths are zero, the variable is removed through the cursor's
                // row.
                if(empty == true) {
                    ((PriorityGoalRow)cursor.row).removeVariable((SolverVariable)cursor.variable);
                }
            }
            else {
                // A new variable gets the scaled definition strengths outright and is then added,
                // even if every strength came out zero.
                for (int j = 0; j < 9; j++) {
                    float definitionVarMap = definitionVarsMap[j];
                    if(definitionVarMap != 0.0F) {
                        float variableVarMap = definitionVarMap * value;
                        if(Math.abs(variableVarMap) < 1.0E-4F) {
                            variableVarMap = 0.0F;
                        }
                        ((SolverVariable)cursor.variable).goalStrengths[j] = variableVarMap;
                    }
                    else {
                        ((SolverVariable)cursor.variable).goalStrengths[j] = 0.0F;
                    }
                }
                addVariable(var);
            }
            // The constant gains definition.constant times each coefficient, once per variable in
            // the definition.
            constant = constant + definition.constant * value;
        }
        // The pivot is removed last; nothing happens if it was never in the list.
        removeVariable(pivotCandidate);
    }


    public final void addVariable(SolverVariable variable) {
        // When the list is full, capacity doubles, e.g. 8 slots become 16.
        if(size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortBuffer = Arrays.copyOf(variables, variables.length * 2);
        }

        variables[size] = variable;
        size++;

        if(size > 1 && variables[size - 1].id > variable.id) {
            for (int j = 0; j < size; j++) {
                sortBuffer[j] = variables[j];
            }

            Arrays.sort(sortBuffer, 0, size, new SortComparator(20));

            for(int k = 0; k < size; k++) {
                variables[k] = sortBuffer[k];
            }
        }

        // Setting inGoal sends this variable to the accumulating branch of later updateFrom calls;
        // removeVariable clears it.
        variable.inGoal = true;
        variable.addToRow(this);
    }


    public final void removeVariable(SolverVariable variable) {
        // Only the first match is removed, by shifting later entries left so order is kept. An
        // absent variable changes nothing, including its inGoal flag.
        for (int i = 0; i < size; i++) {
            if(variables[i] == variable) {
                for(int j = i; j < size - 1; j++) {
                    variables[j] = variables[j + 1];
                }
                size--;
                variable.inGoal = false;
                return;
            }
        }
    }


    @Override
    public final String toString() {
        String result;
        ChannelBuffers cursor = this.cursor;

        result = " goal -> (" + constant + ") : ";
        for (int i = 0; i < size; i++) {
            cursor.variable = variables[i];
            // Each entry is rendered through the cursor after it is pointed at that variable,
            // giving " goal -> (constant) : " followed by one text per variable.
            result = result + cursor + " ";
        }
        return result;
    }


    public PriorityGoalRow(ComponentHolder client) {
        super(client);
    }
}

/*
 * Holds a single set of untyped fields whose meaning depends on the method in use. As a task
 * outcome, lock is the monitor, completed marks completion, job holds a failure and scope a
 * result; complete must come before getResult, and checkNotCompleted makes a second completion
 * throw. As a log dispatcher, lock is the log preferences, candidates the group configuration, and
 * scope and job the transforms, with configure, flush, setPaused and sendLog all synchronized on
 * this. As a finder-pattern search, lock is the bit grid, scope a five-slot scratch array,
 * candidates the list of found centers and job an optional callback. close treats job as the cache
 * monitor and lock as the pending tasks.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

// The rest of PatternDetector: its roles that no program file creates (a play-services task's
// completion state, the action-log SDK's dispatch, pause and group config, a disk cache's close) and
// a barcode reader's finder-pattern search.
public final class PatternDetector {
	public static final VariantObject EMPTY = new VariantObject(0);

	public static final int ZERO = 0;

	public Object lock;

	public Object candidates;

	public Object scope;

	public Object job;

	public boolean completed;

	/**
	 * Builds a fresh monitor for lock and a queue helper whose owner is set before the fence, so a
	 * thread that reads candidates does not see the helper without its owner; complete later
	 * drains this helper.
	 */
	public PatternDetector() {
        this.lock = new Object();
        MediaCodecHelper mediaCodecHelper = new MediaCodecHelper(9);
        mediaCodecHelper.owner = new Object();
        VarHandle.storeStoreFence();
        this.candidates = mediaCodecHelper;
    }

	/**
	 * Copies lock, scope, job and completed, and puts the other list's elements into a new
	 * ArrayList, so adding to or removing from either list leaves the other unchanged while the
	 * elements stay shared.
	 */
	public PatternDetector(PatternDetector other) {
        completed = false;
        candidates = new ArrayList();
        lock = other.lock;
        scope = other.scope;
        job = other.job;
        completed = other.completed;
        candidates = new ArrayList((ArrayList) other.candidates);
    }

	// Creates an instance whose fields are all left unset.
	public PatternDetector(int mode) {}

	/**
	 * Returns at once, with only a warning, when the preferences are not idle; otherwise it
	 * registers a listener holding a one-count latch on the group's log and blocks until the latch
	 * opens. The wait holds this object's monitor, so every other method synchronized on this
	 * waits as well.
	 */
	public void awaitDispatch(String groupId) throws InterruptedException {
        synchronized (this) {
            if (!((ActionLogPreferences) lock).isIdle()) {
                Logger2.INSTANCE.warn("g61", "ActionLogUtil service not started");
                return;
            }
            ViewCallbackAdapter viewCallbackAdapter = new ViewCallbackAdapter(15);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            viewCallbackAdapter.target = countDownLatch;
            ResultBuilder group = ((ActionLogPreferences) this.lock).state.logGroup(groupId);
            synchronized (group) {
                group.addListener(viewCallbackAdapter);
            }
            // Waits with no timeout, and an interrupt surfaces as InterruptedException.
            countDownLatch.await();
        }
    }

	/**
	 * checkNotCompleted throws when the task is already complete, so only the first call gets past
	 * it; the result in scope is cleared, which makes getResult return null afterwards. drainQueue
	 * runs after the monitor is released.
	 */
	public void complete() {
        synchronized (this.lock) {
            checkNotCompleted();
            this.completed = true;
            this.scope = null;
        }
        ((MediaCodecHelper) this.candidates).drainQueue(this);
    }

	/**
	 * Here candidates is read as a held configuration object: when it is null the caller gets a
	 * new instance with an empty list and completed false, otherwise a copy made by the copy
	 * constructor, whose list flush and setPaused then walk.
	 */
	public PatternDetector copy() {
        PatternDetector result;
        synchronized (this) {
            PatternDetector current = (PatternDetector) this.candidates;
            if (current == null) {
                PatternDetector empty = new PatternDetector(0);
                empty.completed = false;
                empty.candidates = new ArrayList<>();
                return empty;
            }
            result = new PatternDetector(current);
        }
        return result;
    }

	/**
	 * Steps back from the end of the run past the last two counts and half the centre count;
	 * counts {1,1,3,1,1} ending at 10 give 10 - 1 - 1 - 1.5 = 8.5... minus nothing more, that is
	 * 6.5 after also removing counts[4].
	 */
	public static float centerFromEnd(int[] iArr, int i) {
        return i - iArr[4] - iArr[3] - iArr[2] / 2.0F;
    }

	/**
	 * Sets every slot to zero, whatever the array's length.
	 */
	public static void clearCounts(int[] iArr) {
        for (int i = 0; i < iArr.length; i++) {
            iArr[i] = 0;
        }
    }

	// Checks that the five counts follow the 1:1:3:1:1 proportion within half a module.
	public static boolean matchesRatio(int[] counts) {
        int total = 0;
        for (int index = 0; index < 5; index++) {
            int count = counts[index];
            if (count == 0) {
                return false;
            }
            total += count;
        }
        // A total below seven would make the module smaller than one cell. For example,
        // {2,2,6,2,2} totals 14, so the module is 2 and the tolerance 1, and every difference is
        // 0; {2,2,6,2,4} totals 16, giving a module of about 2.29, and the last count is off by
        // about 1.71, which is more than the tolerance of about 1.14.
        if (total < 7) {
            return false;
        }
        float moduleSize = total / 7.0F;
        float maxVariance = moduleSize / 2.0F;
        return Math.abs(moduleSize - counts[0]) < maxVariance && Math.abs(moduleSize - counts[1]) < maxVariance
                && Math.abs(moduleSize * 3.0F - counts[2]) < 3.0F * maxVariance
                && Math.abs(moduleSize - counts[3]) < maxVariance && Math.abs(moduleSize - counts[4]) < maxVariance;
    }

	/**
	 * Returns the distance squared, with no square root, which keeps comparisons of distances in
	 * the same order.
	 */
	public static double squaredDistance(MarkerPoint markerPoint, MarkerPoint markerPoint2) {
        double dx = markerPoint.x - markerPoint2.x;
        double dy = markerPoint.y - markerPoint2.y;
        return (dy * dy) + (dx * dx);
    }

	/**
	 * When the preferences are idle, resets them to defaults and pauses the "Unknown" group, then
	 * builds settings for each group in other's list from other's key, app id, app name and flag.
	 * Any invalid value throws InvalidLogParameterException out of the loop, and groups already
	 * applied stay applied.
	 */
	public void configure(PatternDetector other) {
        synchronized (this) {
            if (!((ActionLogPreferences) this.lock).isIdle()) {
                Logger2.INSTANCE.warn("g61", "ActionLogUtil service not started");
                return;
            }
            LogSettings defaults = ((ActionLogPreferences) this.lock).state.defaultSettings();
            ((ActionLogPreferences) this.lock).state.applySettings(defaults);
            ((ActionLogPreferences) this.lock).state.pause("Unknown");
            for (LogGroupConfig groupConfig : (ArrayList<LogGroupConfig>) other.candidates) {
                LogSettings settings = ((ActionLogPreferences) this.lock).state.settingsFor(groupConfig.id);
                ApiKey apiKey = (ApiKey) other.lock;
                apiKey.getClass();
                String key = "X-CSX-APIKEY";
                if (StringUtils2.isEmptyString("X-CSX-APIKEY")) {
                    key = "Unknown";
                }
                // Chooses the branch by hash code and then by equality: "X-CSX-APIKEY" copies the
                // key into the settings, "Authorization" throws ClassCastException, and any other
                // name is only logged as unsupported.
                int hashCode = key.hashCode();
                if (hashCode != -586608551) {
                    if (hashCode == 1208049183 && key.equals("X-CSX-APIKEY")) {
                        String apiKeyValue = apiKey.key;
                        if (EqualityUtil.isNullOrEmpty(apiKeyValue)) {
                            DefaultHolder.INSTANCE.log("e", "apiKey is either null or empty.");
                            throw new InvalidLogParameterException("apiKey cannot be null or empty.");
                        }
                        settings.protocolVersion = ProtocolVersion.V1;
                        settings.apiKey = apiKeyValue;
                    } else {
                        Logger2.INSTANCE.error("g61", key + " is an unsupported authentication type");
                    }
                } else if (key.equals("Authorization")) {
                    throw new ClassCastException();
                } else {
                    Logger2.INSTANCE.error("g61", key + " is an unsupported authentication type");
                }
                String appId = (String) other.scope;
                if (EqualityUtil.isNullOrEmpty(appId)) {
                    DefaultHolder.INSTANCE.log("e", "appId is either null or empty.");
                    throw new InvalidLogParameterException("appId cannot be null or empty.");
                }
                settings.appId = appId;
                String appName = (String) other.job;
                if (EqualityUtil.isNullOrEmpty(appName)) {
                    DefaultHolder.INSTANCE.log("e", "appName is either null or empty.");
                    throw new InvalidLogParameterException("appName cannot be null or empty.");
                }
                settings.appName = appName;
                settings.flag = other.completed;
                settings.revocationCheck = RevocationCheckMode.NO_CHECK;
                // While this object is marked completed, the trigger count is Integer.MAX_VALUE
                // whatever the group sets; otherwise the group's own value must be above zero.
                int triggerCount = this.completed ? Integer.MAX_VALUE : groupConfig.localDispatchTriggerCount;
                if (triggerCount <= 0) {
                    DefaultHolder.INSTANCE.logFormat("e", "localDispatchTriggerCount [%d] is invalid.", triggerCount);
                    throw new InvalidLogParameterException("localDispatchTriggerCount should be greater than 0.");
                }
                settings.localDispatchTriggerCount = triggerCount;
                long queueSizeMax = groupConfig.localQueueSizeMax;
                if (queueSizeMax <= 0) {
                    DefaultHolder.INSTANCE.logFormat("e", "localQueueSizeMax [%d] is invalid.", queueSizeMax);
                    throw new InvalidLogParameterException("localQueueSizeMax should be greater than 0.");
                }
                settings.localQueueSizeMax = queueSizeMax;
                int delayMaxSec = groupConfig.dispatchDelayMaxSec;
                // Unlike the other limits, a delay of zero passes here, and only negative values
                // are rejected.
                if (delayMaxSec < 0) {
                    DefaultHolder.INSTANCE.logFormat("e", "dispatchDelayMaxSec [%d] is invalid.", delayMaxSec);
                    throw new InvalidLogParameterException("dispatchDelayMaxSec should be greater than 0.");
                }
                settings.dispatchDelayMaxSec = delayMaxSec;
                int payloadCountMax = groupConfig.dispatchPayloadCountMax;
                if (payloadCountMax <= 0) {
                    DefaultHolder.INSTANCE.logFormat("e", "dispatchPayloadCountMax [%d] is invalid.", payloadCountMax);
                    throw new InvalidLogParameterException("dispatchPayloadCountMax should be greater than 0.");
                }
                settings.dispatchPayloadCountMax = payloadCountMax;
                long payloadSizeMax = groupConfig.dispatchPayloadSizeMax;
                if (payloadSizeMax <= 0) {
                    DefaultHolder.INSTANCE.logFormat("e", "dispatchPayloadSizeMax [%d] is invalid.", payloadSizeMax);
                    throw new InvalidLogParameterException("dispatchPayloadSizeMax should be greater than 0.");
                }
                settings.dispatchPayloadSizeMax = payloadSizeMax;
                int timeoutSec = groupConfig.dispatchTimeoutSec;
                if (timeoutSec <= 0) {
                    DefaultHolder.INSTANCE.logFormat("e", "dispatchTimeoutSec [%d] is invalid.", timeoutSec);
                    throw new InvalidLogParameterException("dispatchTimeoutSec should be greater than 0.");
                }
                settings.dispatchTimeoutSec = timeoutSec;
                try {
                    // An empty endpoint keeps whatever endpoint settingsFor returned. A malformed
                    // URL skips applySettings for that group and is only logged.
                    if (!StringUtils2.isEmptyString(groupConfig.endpoint)) {
                        settings.endpoint = new URL(groupConfig.endpoint);
                    }
                    ((ActionLogPreferences) this.lock).state.applySettings(settings);
                } catch (MalformedURLException e) {
                    Logger2.INSTANCE.errorWithCause("g61", "Failed to set endpoint", e);
                } finally {
                    // Runs for every group whether or not the URL parsed, so after the loop
                    // candidates holds a copy of other, which copy later returns to flush and
                    // setPaused.
                    this.candidates = new PatternDetector(other);
                }
            }
        }
    }

	/**
	 * Clears completed first so that configure takes trigger counts from each group rather than
	 * Integer.MAX_VALUE; the inner lock on this is reentrant.
	 */
	public void reconfigure(PatternDetector other) {
        synchronized (this) {
            this.completed = false;
            configure(other);
        }
    }

	/**
	 * Throws while the task is incomplete, and wraps a stored failure in MissingFieldException;
	 * otherwise it returns scope, which complete has set to null.
	 */
	public Object getResult() {
        Object obj;
        synchronized (this.lock) {
            if (!this.completed) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.job != null) {
                throw new MissingFieldException((Exception) this.job);
            }
            obj = this.scope;
        }
        return obj;
    }

	/**
	 * Pauses or resumes only the named group, and only when the preferences are idle.
	 */
	public void applyFlag(boolean pause, String groupId) {
        synchronized (this) {
            if (!((ActionLogPreferences) this.lock).isIdle()) {
                Logger2.INSTANCE.warn("g61", "ActionLogUtil service not started");
            } else if (pause) {
                ((ActionLogPreferences) this.lock).state.pause(groupId);
            } else {
                ((ActionLogPreferences) this.lock).state.resume(groupId);
            }
        }
    }

	/**
	 * True only once completed with no failure stored in job; an incomplete task reports false.
	 */
	public boolean isSuccessful() {
        boolean z = false;
        synchronized (this.lock) {
            if (this.completed) {
                z = this.job == null;
            }
        }
        return z;
    }

	/**
	 * Cross-checks a candidate from a five-run count: first vertically down the column found from
	 * stateCount, then horizontally along the row found, then diagonally. Each run is capped by
	 * the centre count stateCount[2], and a candidate that passes all three is either merged into
	 * a nearby known centre or added as a new one.
	 */
	public boolean handlePossibleCenter(int startX, int startY, int[] stateCount) {
		ArrayList arrayList = (ArrayList) this.candidates;
		int totalValue = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
		int centerX = (int) centerFromEnd(stateCount, startY);
		// The central square
		int check2 = stateCount[2];
		Grid grid = (Grid) lock;
		int imageHeight = grid.height;
		int imageWidth = grid.width;
		int[] finarray = (int[]) this.scope;
		clearCounts(finarray);

		// Vertical check along the center column
		int x;
		// Counts cells for which grid.get is true upward from startX, filling the centre slot.
		for (x = startX; x >= 0 && grid.get(centerX, x); x--) {
			finarray[2]++;
		}
		float centerColumn = Float.NaN;
		float centerRow = Float.NaN;
		// Reaching row -1 while still inside the centre leaves both coordinates NaN, and the
		// method returns false.
		if (x >= 0) {
			for (; x >= 0 && !grid.get(centerX, x); x--) {
				if (finarray[1] <= check2) {
					++finarray[1];
				} else {
					break;
				}
			}
			if (x >= 0 && finarray[1] <= check2) {
				for (; x >= 0 && grid.get(centerX, x); x--) {
					if (finarray[0] <= check2) {
						++finarray[0];
					} else {
						break;
					}
				}
				if (finarray[0] <= check2) {
					int next;
					for (next = startX + 1; next < imageHeight && grid.get(centerX, next); next++) {
						finarray[2]++;
					}
					// A scan that runs into the bottom edge rejects the candidate.
					if (next != imageHeight) {
						for (; next < imageHeight && !grid.get(centerX, next); next++) {
							if (finarray[3] < check2) {
								++finarray[3];
							} else {
								break;
							}
						}
						if (next != imageHeight && finarray[3] < check2) {
							for (; next < imageHeight && grid.get(centerX, next); next++) {
								if (finarray[4] < check2) {
									++finarray[4];
								} else {
									break;
								}
							}
							int last = finarray[4];
							// The vertical total must lie within 40% of the original total: with
							// totalValue 35, a vertical sum of 22 differs by 13, and 65 < 70
							// passes.
							if (last < check2
									&& Math.abs(finarray[0] + finarray[1] + finarray[2] + finarray[3] + last - totalValue) * 5 < totalValue * 2
									&& matchesRatio(finarray)) {
								centerRow = centerFromEnd(finarray, next);
							}
						}
					}
				}
			}
		}
		// The horizontal check runs only when the vertical check found a row.
		if (!Float.isNaN(centerRow)) {
			// Horizontal check along the found row
			int row = (int) centerRow;
			int maxCount = stateCount[2];
			clearCounts(finarray);
			int col;
			for (col = centerX; col >= 0 && grid.get(col, row); col--) {
				finarray[2]++;
			}
			if (col >= 0) {
				for (; col >= 0 && !grid.get(col, row); col--) {
					if (finarray[1] <= maxCount) {
						++finarray[1];
					} else {
						break;
					}
				}
				if (col >= 0 && finarray[1] <= maxCount) {
					for (; col >= 0 && grid.get(col, row); col--) {
						if (finarray[0] <= maxCount) {
							++finarray[0];
						} else {
							break;
						}
					}
					if (finarray[0] <= maxCount) {
						int nextCol;
						for (nextCol = centerX + 1; nextCol < imageWidth && grid.get(nextCol, row); nextCol++) {
							finarray[2]++;
						}
						if (nextCol != imageWidth) {
							for (; nextCol < imageWidth && !grid.get(nextCol, row); nextCol++) {
								if (finarray[3] < maxCount) {
									++finarray[3];
								} else {
									break;
								}
							}
							if (nextCol != imageWidth && finarray[3] < maxCount) {
								for (; nextCol < imageWidth && grid.get(nextCol, row); nextCol++) {
									if (finarray[4] < maxCount) {
										++finarray[4];
									} else {
										break;
									}
								}
								int lastCount = finarray[4];
								// The horizontal tolerance is tighter, at 20%: with totalValue 35,
								// a difference of 13 gives 65, which is not below 35, so the
								// candidate is rejected.
								if (lastCount < maxCount
										&& Math.abs(finarray[0] + finarray[1] + finarray[2] + finarray[3] + lastCount - totalValue) * 5 < totalValue
										&& matchesRatio(finarray)) {
									centerColumn = centerFromEnd(finarray, nextCol);
								}
							}
						}
					}
				}
			}
			if (!Float.isNaN(centerColumn)) {
				// Diagonal check through the candidate center
				int column = (int) centerColumn;
				clearCounts(finarray);
				int offset;
				// Walks up and left from the candidate until it meets row 0 or column 0, counting
				// the centre, then the gap, then the outer run; any empty run stops the check.
				for (offset = 0; row >= offset && column >= offset && grid.get(column - offset, row - offset); offset++) {
					finarray[2]++;
				}
				if (finarray[2] != 0) {
					for (; row >= offset && column >= offset && !grid.get(column - offset, row - offset); offset++) {
						finarray[1]++;
					}
					if (finarray[1] != 0) {
						for (; row >= offset && column >= offset && grid.get(column - offset, row - offset); offset++) {
							finarray[0]++;
						}
						if (finarray[0] != 0) {
							// Continues down and right from step 1, so the candidate cell, already
							// counted above, is not counted again, and adds to the same centre,
							// gap and outer slots.
							int height = grid.height;
							int step = 1;
							while (true) {
								int diagRow = row + step;
								if (diagRow >= height) {
									break;
								}
								int diagCol = column + step;
								if (diagCol >= imageWidth || !grid.get(diagCol, diagRow)) {
									break;
								}
								finarray[2]++;
								step++;
							}
							while (true) {
								int diagRow = row + step;
								if (diagRow >= height) {
									break;
								}
								int diagCol = column + step;
								if (diagCol >= imageWidth || grid.get(diagCol, diagRow)) {
									break;
								}
								finarray[3]++;
								step++;
							}
							if (finarray[3] == 0) {
								return false;
							}
							while (true) {
								int diagRow = row + step;
								if (diagRow >= height) {
									break;
								}
								int diagCol = column + step;
								if (diagCol >= imageWidth || !grid.get(diagCol, diagRow)) {
									break;
								}
								finarray[4]++;
								step++;
							}
							if (finarray[4] == 0) {
								return false;
							}
							int total = 0;
							for (int index = 0; index < 5; index++) {
								int count = finarray[index];
								if (count == 0) {
									return false;
								}
								total += count;
							}
							if (total < 7) {
								return false;
							}
							float moduleSize = total / 7.0F;
							// The diagonal tolerance is about three quarters of a module, looser
							// than the half module in matchesRatio; a total of 14 gives a module
							// of 2 and a tolerance of about 1.5.
							float maxVariance = moduleSize / 1.333F;
							if (Math.abs(moduleSize - finarray[0]) < maxVariance && Math.abs(moduleSize - finarray[1]) < maxVariance
									&& Math.abs(moduleSize * 3.0F - finarray[2]) < 3.0F * maxVariance
									&& Math.abs(moduleSize - finarray[3]) < maxVariance
									&& Math.abs(moduleSize - finarray[4]) < maxVariance) {
								// The module size stored with the point comes from the original
								// counts, not from the diagonal ones.
								float estimatedModuleSize = totalValue / 7.0F;
								for (int index = 0; index < arrayList.size(); index++) {
									MarkerPoint center = (MarkerPoint) arrayList.get(index);
									float size = center.moduleSize;
									float pointX = center.x;
									float pointY = center.y;
									// Look for about the same center and module size
									if (Math.abs(centerRow - pointY) <= estimatedModuleSize && Math.abs(centerColumn - pointX) <= estimatedModuleSize) {
										float sizeDiff = Math.abs(estimatedModuleSize - size);
										if (sizeDiff <= 1.0F || sizeDiff <= size) {
											int count = center.count;
											int newCount = count + 1;
											float weight = count;
											float divisor = newCount;
											float combinedSize = (weight * center.moduleSize + estimatedModuleSize) / divisor;
											arrayList.set(index, new MarkerPoint((pointX * weight + centerColumn) / divisor,
													(pointY * weight + centerRow) / divisor, combinedSize, newCount));
											return true;
										}
									}
								}
								// Only a centre added here reaches the callback; a merged one does
								// not.
								MarkerPoint point = new MarkerPoint(centerColumn, centerRow, estimatedModuleSize, 1);
								arrayList.add(point);
								ResultPointCallback callback = (ResultPointCallback) this.job;
								if (callback != null) {
									callback.onResult(point);
								}
								return true;
							}
							return false;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Needs at least three centres seen two or more times. The average divides the confirmed sizes
	 * by the count of all centres, and deviation is summed over all of them; three confirmed
	 * centres of size 4 and no others give an average of 4, and a deviation of 0 is within 0.6.
	 */
	public boolean hasConfirmedCenters() {
        ArrayList arrayList = (ArrayList) this.candidates;
        int size = arrayList.size();
        float deviation = 0.0f;
        int confirmed = 0;
        float totalModuleSize = 0.0f;
        for (MarkerPoint markerPoint : (ArrayList<MarkerPoint>) arrayList) {
            if (markerPoint.count >= 2) {
                confirmed++;
                totalModuleSize += markerPoint.moduleSize;
            }
        }
        if (confirmed < 3) {
            return false;
        }
        float average = totalModuleSize / size;
        for (MarkerPoint markerPoint : (ArrayList<MarkerPoint>) arrayList) {
            deviation += Math.abs(markerPoint.moduleSize - average);
        }
        return deviation <= 0.05f * totalModuleSize;
    }

	/**
	 * Sends the payload through the group's log with scope as the transform; an invalid or unknown
	 * group id is logged and not thrown.
	 */
	public void sendLog(String payload, String groupId) {
        synchronized (this) {
            if (!((ActionLogPreferences) this.lock).isIdle()) {
                Logger2.INSTANCE.warn("g61", "ActionLogUtil service not started");
                return;
            }
            Logger2.INSTANCE.info("g61", "Sending ActionLog");
            try {
                ((ActionLogPreferences) this.lock).state.logGroup(groupId).send(payload, (Transform) this.scope);
            } catch (InvalidLogParameterException e) {
                Logger2.INSTANCE.warnWithCause("g61", "Invalid logGroupId", e);
            } catch (UnknownLogGroupException e) {
                Logger2.INSTANCE.warn("g61", "Does not log because unknown logGroupId. [" + groupId + "]");
            }
        }
    }

	/**
	 * Does nothing when the preferences are not idle or when completed marks upload as
	 * force-disabled; otherwise dispatches each group in copy's list with job as the transform,
	 * and an exception stops the remaining groups.
	 */
	public void flush() {
        synchronized (this) {
            if (!((ActionLogPreferences) this.lock).isIdle()) {
                Logger2.INSTANCE.warn("g61", "ActionLogUtil service not started");
				return;
			}
            if (this.completed) {
                Logger2.INSTANCE.debug("g61", "Force disabled upload state does not dispatching ActionLog.");
				return;
            }
			Logger2.INSTANCE.info("g61", "Dispatching ActionLog");
			try {
				for (LogGroupConfig groupConfig : (ArrayList<LogGroupConfig>) copy().candidates) {
					((ActionLogPreferences) lock).state.dispatchTarget(groupConfig.id).dispatch((Transform) job);
				}
			} catch (InvalidLogParameterException e) {
				Logger2.INSTANCE.warnWithCause("g61", "Invalid logGroupId", e);
			} catch (UnknownLogGroupException e) {
				Logger2.INSTANCE.warn("g61", "ActionLogUtil service not started");
			}
        }
    }

	/**
	 * Pauses or resumes every group in copy's list, under the same idle check as the other log
	 * methods.
	 */
	public void setPaused(boolean paused) {
        synchronized (this) {
            if (!((ActionLogPreferences) this.lock).isIdle()) {
                Logger2.INSTANCE.warn("g61", "ActionLogUtil service not started");
				return;
			}
            for (LogGroupConfig groupConfig : (ArrayList<LogGroupConfig>) copy().candidates) {
                if (paused) {
                    ((ActionLogPreferences) this.lock).state.pause(groupConfig.id);
                } else {
                    ((ActionLogPreferences) this.lock).state.resume(groupConfig.id);
                }
            }
        }
    }

	/**
	 * Marks completion under the cache's monitor, so only the first call goes on; releasing the
	 * token source and closing the pending tasks happen outside that monitor, and an IOException
	 * from close is ignored.
	 */
	public void close() {
        synchronized ((DiskCache) job) {
            if (completed) {
                return;
            }
            completed = true;
            ((DiskCache) job).getClass();
        }
        ErrorFactory.release((CancellationTokenSource2) candidates);
        try {
            // Keeps the IOException handler below reachable for the compiler.
            if (false) {
                throw (IOException) null;
            }
            ((PendingTasks) lock).close();
        } catch (IOException e) {
        }
    }

	/**
	 * Does nothing unless completed. Otherwise it confirms completion under lock and throws
	 * StateException describing the outcome: "failure" with the stored exception, the result text
	 * when successful (for example "Complete with: result null" after complete), or "unknown
	 * issue".
	 */
	public void checkNotCompleted() {
        Exception exc;
        String sb;
        if (this.completed) {
            synchronized (this.lock) {
                if (!this.completed) {
                    throw new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
                }
                exc = (Exception) this.job;
            }
			sb = exc != null ? "failure" : isSuccessful() ? "result ".concat(String.valueOf(getResult())) : "unknown issue";
            throw new StateException("Complete with: ".concat(sb), exc);
        }
    }
}

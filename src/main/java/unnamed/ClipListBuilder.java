/*
 * Turns the material records of a parsed media profile into clip objects grouped by resolution,
 * with helpers for container formats, sidecar paths, track layout and EXIF rotation.
 * buildClipsByType reads the records in one pass, sorting each into take records, chunk clips,
 * proxy clips or high-resolution clips. It then assembles each take from the chunk clips that the
 * take's components name by umid, and warns about any chunks left unclaimed. resolveSidecarPath
 * and hasMainAndProxyTracks read slot and track data under metadata, so that field must be
 * populated before buildClipsByType runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

abstract public class ClipListBuilder {

	public final static AppLogger log;

	public String projectPath;
	public String projectName;
	/**
	 * Read through wirelessModuleStatus.driveStatus by resolveSidecarPath and
	 * hasMainAndProxyTracks, so it must be set before either runs.
	 */
	public ConnectorStatus metadata;
	public ClipStorage storage;

	static {
		int state = LoggerFactory.state;
		log = LoggerFactory.getLogger(ClipListBuilder.class.getName());
	}

	/**
	 * Maps a type to its upper-case canonical name by case-insensitive match, so "mp4" gives
	 * "MP4"; anything else, including "MP4-protected" and null, gives null, which buildClipsByType
	 * treats as an unsupported container.
	 */
	public static String containerFormatOf(String type) {
		String format = null;

		if ("MP4".equalsIgnoreCase(type)) {
			format = "MP4";
		} else if ("MXF".equalsIgnoreCase(type)) {
			format = "MXF";
		} else if ("MOV".equalsIgnoreCase(type)) {
			format = "MOV";
		} else if ("AVI".equalsIgnoreCase(type)) {
			format = "AVI";
		}

		return format;
	}

	public final String resolveSidecarPath(String date, String projectPath, String path, boolean useRelativePath) {
		// Returns the empty string unless the slot found for date has a folder in mode 1; callers
		// test isEmpty to leave the sidecar out.
		String sidecarPath = "";
		ProjectInfo info = metadata.wirelessModuleStatus.driveStatus.findSlot(false, date);
		if (info != null && info.folder != null && 1 == info.folder.mode) {
			// The result is the clip's directory, then an optional folder name, then the clip's
			// file name; for example, path "./CLIP/C0001.MP4" in relative mode with folder name
			// "SUB" gives parent "./CLIP", which becomes "/CLIP", gets a separator, and ends as
			// "/CLIP/SUB/C0001.MP4".
			File sidecarFile = new File(path);
			String sidecarName = sidecarFile.getParent();
			// Only the dot is removed, so the directory keeps its leading separator and can be
			// appended to projectPath directly.
			if (sidecarName.startsWith("./"))
				sidecarName = sidecarName.substring(1);
			if (useRelativePath == false) {
				sidecarName = projectPath.concat(sidecarName);
			}
			String sidecarSuffix = sidecarFile.getName();
			if (!sidecarName.endsWith(File.separator)) {
				sidecarName = CodeTables.concat(sidecarName, File.separator);
			}
			// With no folder name, the file name goes straight after the directory.
			if (ByteStrings.isNullOrEmpty(info.folder.name)) {
				sidecarPath = CodeTables.concat(sidecarName, sidecarSuffix);
			} else {
				StringBuilder sb = new StringBuilder(sidecarName);
				sb.append(info.folder.name).append(File.separator).append(sidecarSuffix);
				sidecarPath = sb.toString();
			}
		}

		return sidecarPath;
	}

	/**
	 * The returned map sends HighRes to the high-resolution base clips and Proxy to the proxy base
	 * clips, proxy-track clips and take clips, in the order they were added; each clip's index is
	 * its position in its own list.
	 */
	public final HashMap buildClipsByType(String date, String sourcePath, MediaProfileParser clips, String defaultRate) {

		HashMap result = new HashMap();

		LinkedList clipsToTake = new LinkedList();
		LinkedList clipsToAdd = new LinkedList();
		LinkedList allChunkClips = new LinkedList();
		LinkedList highResClips = new LinkedList();

		// projectDir is sourcePath without its last segment, so "/card/M4ROOT/MEDIAPRO.XML" gives
		// "/card/M4ROOT"; every relative uri below is joined to it from its first separator on, so
		// each uri must contain a separator, or substring(-1) throws.
		String projectDir = sourcePath.substring(0, sourcePath.lastIndexOf(File.separator));
		ArrayList records = clips.materials;

		// Create and store MediaClip objects
		for (Iterator clipIter = records.iterator(); clipIter.hasNext();) {
			ResourceInfo clipRec = (ResourceInfo)clipIter.next();
			AppLogger takeClipLog = ListDelegateItem.LOG;

			// A PD-EDL record whose MP4 chunk points at a record flagged as chunk becomes a take clip.
			ClipIdentity media = clips.mediaKindHolder;
			// Take detection is skipped entirely when the media kind is "ProfessionalMemoryCard";
			// a null media kind still allows it.
			if ((media == null || media.value.compareTo("ProfessionalMemoryCard") != 0)
					&& "PD-EDL".equalsIgnoreCase(clipRec.type)) {
				TokenData mp4Chunk = null;
				for (Iterator chunkIter = clipRec.components.iterator(); chunkIter.hasNext();) {
					TokenData chunkRec = (TokenData)chunkIter.next();
					if ("MP4".equalsIgnoreCase(chunkRec.type)) {
						mp4Chunk = chunkRec;
						break;
					}
				}
				// The chunk reference is resolved against all records by case-insensitive umid,
				// and only a target whose chunkingRec is exactly "true" turns this record into a
				// take; otherwise the record is handled as an ordinary clip.
				if (mp4Chunk != null && !ByteStrings.isNullOrEmpty(mp4Chunk.umid)) {
					ResourceInfo chunkRecord = null;
					for (Iterator recIter = records.iterator(); recIter.hasNext();) {
						ResourceInfo other = (ResourceInfo)recIter.next();
						if (mp4Chunk.umid.equalsIgnoreCase(other.umid)) {
							chunkRecord = other;
							break;
						}
					}
					if (chunkRecord != null && chunkRecord.chunkingRec != null
							&& chunkRecord.chunkingRec.compareTo("true") == 0) {
						clipsToTake.add(clipRec);
						// Take records are assembled after the loop, once every chunk clip exists.
						continue;
					}
				}
			}

			String primaryClipPath = clipRec.uri;
			String clipResolutionId = clipRec.videoType;
			String primaryContainerFormat = clipRec.type;

			String finalContainerFormat = containerFormatOf(primaryContainerFormat);
			String finalClipPath = primaryClipPath;
			String finalResolutionId = clipResolutionId;
			if (null == finalContainerFormat) {
				// The last chunk decides path, format and resolution.
				for (Iterator chunkIter = clipRec.components.iterator(); chunkIter.hasNext();) {
					TokenData chunkRec = (TokenData)chunkIter.next();
					finalClipPath = chunkRec.uri;
					finalContainerFormat = containerFormatOf(chunkRec.type);
					finalResolutionId = chunkRec.videoType;
				}
			}

			// Records without a usable path, recognised format or resolution id produce no clip;
			// this includes records with an unrecognised primary type and no components.
			if (null == finalClipPath || null == finalContainerFormat || null == finalResolutionId) {
				continue;
			}

			// change the clipPath from relative path to absolute path
			int primaryClipPathIdx = finalClipPath.indexOf(File.separator);
			// For "./CLIP/C0001.MP4", the first separator is at index 1, so "/CLIP/C0001.MP4" is
			// appended to projectDir.
			String primaryClipFile = projectDir.concat(finalClipPath.substring(primaryClipPathIdx));

			String thumbnailPath = null;
			for (Iterator sidecarIter = clipRec.relevantInfo.iterator(); sidecarIter.hasNext();) {
				KeyValuePair sidecarRec = (KeyValuePair)sidecarIter.next();
				// change from relative path to absolute path
				int sidecarPathIdx = sidecarRec.value.indexOf(File.separator);
				String sidecarPath = projectDir.concat(sidecarRec.value.substring(sidecarPathIdx));
				// When several JPG sidecars exist, the last one becomes the thumbnail.
				if (sidecarRec.key.equals("JPG")) {
					thumbnailPath = sidecarPath;
				}
			}

			ProxyResolution res = ProxyResolution.HighRes;

			// A resolution id that begins with any proxy prefix marks the clip as Proxy; otherwise
			// it stays HighRes.
			for (String devRes : MonitorConstants.PROXY_FILE_PREFIXES) {
				if (finalResolutionId.startsWith(devRes)) {
					res = ProxyResolution.Proxy;
					break;
				}
			}

			String title = clipRec.resolveXmlPath(projectDir);

			// Get media paths
			ArrayList mediaPaths = new ArrayList();

			// Primary clip record
			if ("MP4".equalsIgnoreCase(primaryContainerFormat) ||
			    "MP4-protected".equalsIgnoreCase(primaryContainerFormat) ||
			    "MXF".equalsIgnoreCase(primaryContainerFormat) ||
			    "MOV".equalsIgnoreCase(primaryContainerFormat) ||
			    "AVI".equalsIgnoreCase(primaryContainerFormat)) {
			    // Media paths keep the relative form from the first separator on; AVI is accepted
			    // for the primary record but not for chunks.
			    String relMediaPath = primaryClipPath.substring(primaryClipPath.indexOf(File.separator));
			    mediaPaths.add(relMediaPath);
			}
			// Chunk records
			for (Iterator chunkIter = clipRec.components.iterator(); chunkIter.hasNext();) {
				TokenData chunkRec = (TokenData)chunkIter.next();
				String chunkClipFormat = chunkRec.type;
				if ("MP4".equalsIgnoreCase(chunkClipFormat) ||
				    "MP4-protected".equalsIgnoreCase(chunkClipFormat) ||
				    "MXF".equalsIgnoreCase(chunkClipFormat) ||
				    "MOV".equalsIgnoreCase(chunkClipFormat)) {
					String chunkClipPath = chunkRec.uri;
					String relMediaPath = chunkClipPath.substring(chunkClipPath.indexOf(File.separator));
					mediaPaths.add(relMediaPath);
				}
			}
			// Sidecar records
			for (Iterator sidecarIter = clipRec.relevantInfo.iterator(); sidecarIter.hasNext();) {
				KeyValuePair sidecarRec = (KeyValuePair)sidecarIter.next();
				if ("XML".equals(sidecarRec.key)) {
					String sidecarPath = sidecarRec.value;
					String relMediaPath = sidecarPath.substring(sidecarPath.indexOf(File.separator));
					mediaPaths.add(relMediaPath);
				}
			}

			// Get metadata paths
			ArrayList metadataPaths = new ArrayList();
			// Only MP4 and MP4-protected primaries get an absolute metadata path, and that path is
			// the clip file itself.
			if ("MP4".equalsIgnoreCase(primaryContainerFormat) ||
			    "MP4-protected".equalsIgnoreCase(primaryContainerFormat)) {
				String absSidecarPath = primaryClipPath.substring(primaryClipPath.indexOf(File.separator));
				String projectSidecarPath = projectDir.concat(absSidecarPath);
				metadataPaths.add(projectSidecarPath);
			}

			// Get start timecode.
			String timecodeStart = clipRec.duration;
			String duration = clipRec.fps;
			double dur = NrtMetadata.parseFrameRate(duration);
			String timecodeEnd = clipRec.status;
			String codec;

			// Codec and resolution id follow the same rule: the primary's own value when its type
			// is recognised, otherwise defaultRate, then overwritten by the last recognised chunk;
			// for example, an unrecognised primary with MXF and then MP4 chunks ends with codec
			// "MP4" and the MP4 chunk's videoType.
			if ("MP4".equalsIgnoreCase(primaryContainerFormat) ||
			    "MP4-protected".equalsIgnoreCase(primaryContainerFormat) ||
			    "MXF".equalsIgnoreCase(primaryContainerFormat) ||
			    "MOV".equalsIgnoreCase(primaryContainerFormat) ||
			    "AVI".equalsIgnoreCase(primaryContainerFormat)) {
				codec = primaryContainerFormat;
			} else {
				codec = defaultRate;
			}

			for (Iterator squashChunkIter = clipRec.components.iterator(); squashChunkIter.hasNext();) {
				TokenData chunkRec = (TokenData)squashChunkIter.next();
				String chunkClipFormat = chunkRec.type;
				if ("MP4".equalsIgnoreCase(chunkClipFormat) ||
				    "MP4-protected".equalsIgnoreCase(chunkClipFormat) ||
				    "MXF".equalsIgnoreCase(chunkClipFormat) ||
				    "MOV".equalsIgnoreCase(chunkClipFormat)) {
					codec = chunkClipFormat;
				}
			}

			if (!("MP4".equalsIgnoreCase(primaryContainerFormat) ||
			    "MP4-protected".equalsIgnoreCase(primaryContainerFormat) ||
			    "MXF".equalsIgnoreCase(primaryContainerFormat) ||
			    "MOV".equalsIgnoreCase(primaryContainerFormat) ||
			    "AVI".equalsIgnoreCase(primaryContainerFormat))) {
			    clipResolutionId = defaultRate;
			}

			for (Iterator squashChunkIter = clipRec.components.iterator(); squashChunkIter.hasNext();) {
				TokenData chunkRec = (TokenData)squashChunkIter.next();
				String chunkClipFormat = chunkRec.type;
				if ("MP4".equalsIgnoreCase(chunkClipFormat) ||
				    "MP4-protected".equalsIgnoreCase(chunkClipFormat) ||
				    "MXF".equalsIgnoreCase(chunkClipFormat) ||
				    "MOV".equalsIgnoreCase(chunkClipFormat)) {
					clipResolutionId = chunkRec.videoType;
				}
			}

			String[] fr = clipRec.audioTypes;
			String[] fieldRate = null;
			if (fr != null) {
				// The array is copied so the clip does not share it with the record.
				fieldRate = Arrays.copyOf(fr, fr.length);
			}

			String clipId = clipRec.umid;

			String chunkFlag = clipRec.chunkingRec;
			MediaClip baseClip = new ChunkClip(
					dur,
					res,
					primaryClipFile,
					title,
					thumbnailPath,
					date,
					null,
					null,
					defaultRate,
					timecodeStart,
					duration,
					finalContainerFormat,
					timecodeEnd,
					codec,
					clipResolutionId,
					clipId,
					chunkFlag,
					mediaPaths,
					metadataPaths,
					fieldRate);

			// Chunk clips are kept apart until the take clips have claimed them.
			String clipChunkMarker = baseClip.chunkingRec;
			// Chunk clips are kept out of the result lists and get no proxy entries here; they
			// reach the output only through a take.
			if (null != clipChunkMarker && clipChunkMarker.compareTo("true") == 0) {
				allChunkClips.add(baseClip);
				continue;
			}

			// Separate proxy and high resolution clips.
			if (res == ProxyResolution.Proxy) {
				// The index is the clip's position within the list it joins.
				baseClip.index = clipsToAdd.size();
				clipsToAdd.add(baseClip);
			} else {
				baseClip.index = highResClips.size();
				highResClips.add(baseClip);
			}

			// With main and proxy tracks, proxy versions of the clip are listed as well.
			if (hasMainAndProxyTracks()) {
				for (Iterator pathIter = clipRec.proxies.iterator(); pathIter.hasNext();) {
					ProxyInfo info = (ProxyInfo)pathIter.next();
					String mainClipPath = info.uri;
					String infoResolutionId = info.videoType;
					String containerType = info.type;
					String finalFormat = containerFormatOf(containerType);
					// Like base clips, a proxy entry needs a uri, a recognised format and a
					// resolution id.
					if (mainClipPath == null || finalFormat == null || infoResolutionId == null) {
						continue;
					}

					Logger3 chunkClipLog = ChunkClip.logger;
					Logger3 stringsLog = ByteStrings.logger;
					ProxyResolution finalRes = ProxyResolution.HighRes;

					// An empty resolution id stays HighRes, so the entry is dropped, because only
					// Proxy entries are listed.
					if (!infoResolutionId.isEmpty()) {
						for (String devRes : MonitorConstants.PROXY_FILE_PREFIXES) {
							if (infoResolutionId.startsWith(devRes)) {
								finalRes = ProxyResolution.Proxy;
								break;
							}
						}
					}

					// Check resolution id
					if (finalRes == ProxyResolution.Proxy) {
						// change the clipPath from relative path to absolute path
						int clipPathIdx = mainClipPath.indexOf(File.separator);
						String finalPrimaryFile = projectDir.concat(mainClipPath.substring(clipPathIdx));
						// The absolute form becomes the clip's metadata sidecar and the relative
						// form one of its media paths; either is empty when the drive slot has no
						// mode-1 folder, and is then left out.
						String finalProjectSidecar = resolveSidecarPath(date, projectDir, mainClipPath, /* useRelativePath */ false);
						String sidecarPath = resolveSidecarPath(date, projectDir, mainClipPath, /* useRelativePath */ true);

						String finalTimecodeStart = info.duration;
						// Timecode and duration fall back to the parent record's values when the
						// proxy entry's own are null or empty.
						if (ByteStrings.isNullOrEmpty(finalTimecodeStart)) {
							finalTimecodeStart = clipRec.duration;
						}
						String finalDuration = info.fps;
						if (ByteStrings.isNullOrEmpty(finalDuration)) {
							finalDuration = clipRec.fps;
						}

						// Get media paths
						ArrayList proxyMediaPaths = new ArrayList();

						// Primary clip record
						if ("MP4".equalsIgnoreCase(containerType) ||
							"MP4-protected".equalsIgnoreCase(containerType) ||
							"MXF".equalsIgnoreCase(containerType) ||
							"MOV".equalsIgnoreCase(containerType) ||
							"AVI".equalsIgnoreCase(containerType)) {
							String absMediaPath = mainClipPath.substring(mainClipPath.indexOf(File.separator));
							proxyMediaPaths.add(absMediaPath); // relative to project
							if (!sidecarPath.isEmpty()) {
								proxyMediaPaths.add(sidecarPath); // relative to project
							}
						}

						// Get sidecar paths
						ArrayList proxyMetadataPaths = new ArrayList();

						if ("MP4".equalsIgnoreCase(containerType) ||
						    "MP4-protected".equalsIgnoreCase(containerType)) {
							String absSidecarPath = mainClipPath.substring(mainClipPath.indexOf(File.separator));
							proxyMetadataPaths.add(projectDir.concat(absSidecarPath));
							if (!finalProjectSidecar.isEmpty()) {
								proxyMetadataPaths.add(finalProjectSidecar);
							}
						}

						// duration
						double finalDur = NrtMetadata.parseFrameRate(finalDuration);
						String finalTimecodeEnd = info.status;
						// Because containerFormatOf matched above, containerType is always one of
						// the listed types, so these pick containerType and infoResolutionId.
						String proxyCodec = !"MP4".equalsIgnoreCase(containerType)
								&& !"MP4-protected".equalsIgnoreCase(containerType)
								&& !"MXF".equalsIgnoreCase(containerType)
								&& !"MOV".equalsIgnoreCase(containerType)
								&& !"AVI".equalsIgnoreCase(containerType) ? defaultRate : containerType;
						String proxyResolutionId = !"MP4".equalsIgnoreCase(containerType)
								&& !"MP4-protected".equalsIgnoreCase(containerType)
								&& !"MXF".equalsIgnoreCase(containerType)
								&& !"MOV".equalsIgnoreCase(containerType)
								&& !"AVI".equalsIgnoreCase(containerType) ? defaultRate : infoResolutionId;
						String[] infoFieldRates = info.audioTypes;
						String[] proxyFieldRate = infoFieldRates != null
								? Arrays.copyOf(infoFieldRates, infoFieldRates.length) : null;

						MediaClip clip = new ChunkClip(
							finalDur,
							ProxyResolution.Proxy,
							finalPrimaryFile,
							finalProjectSidecar,
							thumbnailPath,
							date,
							null,
							null,
							defaultRate,
							finalTimecodeStart,
							finalDuration,
							finalFormat,
							finalTimecodeEnd,
							proxyCodec,
							proxyResolutionId,
							info.umid,
							null,
							proxyMediaPaths,
							proxyMetadataPaths,
							proxyFieldRate);

						// Proxy-track clips join the Proxy list right after their record's base
						// clip.
						clip.index = clipsToAdd.size();
						clipsToAdd.add(clip);
					}
				}
			}
		}

		// Create and store TakeClip objects.
		ListDelegateItem tc = null;
		for (Iterator takeClipIter = clipsToTake.iterator(); takeClipIter.hasNext();) {
			ResourceInfo clipRec = (ResourceInfo)takeClipIter.next();
			AppLogger takeClipLog = ListDelegateItem.LOG;
			tc = null;
			LinkedList chunkClipList = new LinkedList();
			boolean chunkListComplete = false;
			ArrayList clipChunkList = clipRec.components;
			String takeFilePath = clipRec.uri;
			// Each component must name, by non-empty umid, a chunk clip that is still unclaimed,
			// and matches move from allChunkClips into chunkClipList in component order; the first
			// miss ends the walk, and a record with no components never becomes complete.
			for (Iterator tcChunkIter = clipChunkList.iterator(); tcChunkIter.hasNext();) {
				TokenData chunkRec = (TokenData)tcChunkIter.next();
				String chunkPath = chunkRec.umid;
				boolean removeComplete = false;
				if (!ByteStrings.isNullOrEmpty(chunkPath)) {
					for (Iterator scsIter = allChunkClips.iterator(); scsIter.hasNext();) {
						MediaClip bc = (MediaClip)scsIter.next();
						if (chunkPath.equalsIgnoreCase(bc.umid)) {
                            chunkClipList.add(bc);
                            // Removing during iteration is safe here only because break follows at
                            // once, so the iterator is never advanced afterwards.
                            allChunkClips.remove(bc);
                            removeComplete = true;
                            break;
                        }
                    }
                }
				if (!removeComplete) {
					chunkListComplete = false;
					break;
				}
				chunkListComplete = true;
			}

			// On failure, any chunks already claimed go back to the end of the pool, where a later
			// take can claim them.
			if (!chunkListComplete) {
				if (!chunkClipList.isEmpty()) {
					allChunkClips.addAll(chunkClipList);
				}
				chunkClipList = null;
			}

			if (null != chunkClipList) {
				String takeFile = projectDir.concat(takeFilePath.substring(takeFilePath.indexOf(File.separator)));
				LinkedList<String> sidecarMetaPathList = new LinkedList<String>();
				// Every queued record passed the PD-EDL test, so the take file always comes first
				// in the metadata paths, followed by the XML sidecars and the first MP4 component.
				if ("PD-EDL".equalsIgnoreCase(clipRec.type)) {
					sidecarMetaPathList.add(projectDir.concat(takeFilePath.substring(takeFilePath.indexOf(File.separator))));
				}

				// Add sidecar paths to Take Clip.
				ArrayList sidecarList = clipRec.relevantInfo;
				for (Iterator sidecarRecIter = sidecarList.iterator(); sidecarRecIter.hasNext();) {
					KeyValuePair sidecarRec = (KeyValuePair)sidecarRecIter.next();
					if ("XML".equals(sidecarRec.key)) {
						sidecarMetaPathList.add(projectDir.concat(sidecarRec.value.substring(sidecarRec.value.indexOf(File.separator))));
					}
				}

				// Add the first MP4 chunk container.
				clipChunkList = clipRec.components;
				for (Iterator it = clipChunkList.iterator(); it.hasNext();) {
					TokenData chunkRec = (TokenData)it.next();
					if ("MP4".equalsIgnoreCase(chunkRec.type)) {
						sidecarMetaPathList.add(projectDir.concat(chunkRec.uri.substring(chunkRec.uri.indexOf(File.separator))));
						break;
					}
				}

				String title = clipRec.resolveXmlPath(projectDir);
				String startTimecode = clipRec.duration;
				String duration = clipRec.fps;
				String endTimecode = clipRec.status;
				String clipId = clipRec.umid;
				tc = new ListDelegateItem(takeFile, title, sidecarMetaPathList, startTimecode, duration, endTimecode, clipId, chunkClipList);
			} else {
				ListDelegateItem.LOG.error("Unable to create TakeClip. Chunk clips not complete.");
			}

			if (null != tc) {
				// Takes are appended to the Proxy list after all base and proxy clips.
				tc.index = clipsToAdd.size();
				clipsToAdd.add(tc);
			}
		}

		// Warn about chunk clips that no take clip has claimed
		for (Iterator transClipIter = allChunkClips.iterator(); transClipIter.hasNext();) {
			MediaClip clip = (MediaClip)transClipIter.next();
			if (null != clip) {
				log.warn("Unable to display ChunkClip[{}].", clip.getPath(false));
			}
		}

		result.put(ProxyResolution.HighRes, highResClips);
		result.put(ProxyResolution.Proxy, clipsToAdd);

		return result;
	}

	/**
	 * Only the first drive entry is checked, and it needs at least two tracks, including "main"
	 * and "proxy"; tracks ["main", "proxy"] give true, while ["main"] or an empty entry list give
	 * false.
	 */
	public final boolean hasMainAndProxyTracks() {
		boolean result = false;
		ArrayList profiles = metadata.wirelessModuleStatus.driveStatus.entries;
		if (profiles.size() > 0) {
			ProjectInfo info = (ProjectInfo)profiles.get(0);
			if (null != info) {
				if (info.tracks.size() >= 2 && info.tracks.contains("main") && info.tracks.contains("proxy")) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * The orientation defaults to 0, and a read failure is logged and leaves it at 0, so the input
	 * bitmap comes back unchanged.
	 */
	public static Bitmap rotateByExif(ByteArrayInputStream thumbStream, Bitmap bitmap) {
		int orientation = 0;

		try {
			ExifInterface exif = new ExifInterface(thumbStream);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

		// Rotate the image according to its orientation; other orientations keep the bitmap.
		Matrix matrix = new Matrix();
		// The values 8, 3 and 6 are ExifInterface's ORIENTATION_ROTATE_270, ORIENTATION_ROTATE_180
		// and ORIENTATION_ROTATE_90; flipped, transposed and undefined orientations return the
		// input as it is.
		switch (orientation) {
		case 8:
			matrix.postRotate(-90);
			break;
		case 3:
			matrix.postRotate(180);
			break;
		case 6:
			matrix.postRotate(90);
			break;
		default:
			return bitmap;
		}
		// A filtered, rotated copy is created, and for 90 and -90 its width and height are
		// swapped.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		return bitmap;
	}

	abstract public String getSourcePath();
	abstract public boolean isActive();
	abstract public boolean isCancelled();
	abstract public boolean isRecording();
	abstract public boolean isPaused();
	abstract public void reset();
	abstract public void setDuration(double dur);
	abstract public void setStatus(String status);
	abstract public void setTitle(String res);
	abstract public void setTag(Object object);
	abstract public void setProjectPath(String path);
	abstract public void setProjectName(String name);
}

package unnamed;

/** Picture profile of the camera; PP_OFF is code 1 and PP_LUT_4 code 16, in this order. */
public enum PictureProfile {
    PP_OFF,
    PP_1,
    PP_2,
    PP_3,
    PP_4,
    PP_5,
    PP_6,
    PP_7,
    PP_8,
    PP_9,
    PP_10,
    PP_11,
    PP_LUT_1,
    PP_LUT_2,
    PP_LUT_3,
    PP_LUT_4
}

/*
 * Builds a fixed table of nineteen Rule objects once, when the class is first initialized, and
 * publishes it in RULES. Each Rule pairs a key from RuleKeys with an ordered array of
 * NamedResolver checks, and some rules add a DataTypes value or a ConversionKind. Resolver
 * instances are created once and shared by several rules, so they must not hold per-rule state.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class ValidationRules {
    public static final List RULES;

    static {
        // The array length must equal the highest index used plus one, so a new rule needs a
        // larger array.
        Rule[] ruleArr = new Rule[19];
        MemberOrExtensionFunction memberOrExtensionFunction = MemberOrExtensionFunction.e;
        // Every rule except index 12 starts its checks with this same shared
        // MemberOrExtensionFunction.e instance.
        ruleArr[0] = new Rule(RuleKeys.i, new NamedResolver[]{memberOrExtensionFunction, new IntRule(1)});
        ruleArr[1] = new Rule(RuleKeys.j, new NamedResolver[]{memberOrExtensionFunction, new IntRule(2)}, DataTypes.s);
        PropertyTypeChecker propertyTypeChecker = PropertyTypeChecker.VARARGS;
        IntRule intRule = new IntRule(2);
        PropertyTypeChecker propertyTypeChecker2 = PropertyTypeChecker.FIRST_PARAM;
        ruleArr[2] = new Rule(RuleKeys.a, new NamedResolver[]{memberOrExtensionFunction, propertyTypeChecker, intRule, propertyTypeChecker2});
        ruleArr[3] = new Rule(RuleKeys.b, new NamedResolver[]{memberOrExtensionFunction, propertyTypeChecker, new IntRule(3), propertyTypeChecker2});
        // Unlike the other IntRule instances, which take an int in the constructor, this one is
        // built from a message string and then has a field set.
        IntRule intRule2 = new IntRule("must have exactly 2 value parameters");
        intRule2.d = 2;
        // The fence keeps the field store above from being reordered after the later stores that
        // put the object in the array and publish it.
        VarHandle.storeStoreFence();
        ruleArr[4] = new Rule(RuleKeys.c, new NamedResolver[]{memberOrExtensionFunction, propertyTypeChecker, intRule2, propertyTypeChecker2});
        ruleArr[5] = new Rule(RuleKeys.g, new NamedResolver[]{memberOrExtensionFunction});
        ParamKind paramKind2 = ParamKind.e;
        ArgKind argKind = ArgKind.c;
        ruleArr[6] = new Rule(RuleKeys.f, new NamedResolver[]{memberOrExtensionFunction, paramKind2, propertyTypeChecker, argKind});
        ParamKind paramKind3 = ParamKind.d;
        ruleArr[7] = new Rule(RuleKeys.h, new NamedResolver[]{memberOrExtensionFunction, paramKind3});
        ruleArr[8] = new Rule(RuleKeys.k, new NamedResolver[]{memberOrExtensionFunction, paramKind3});
        ruleArr[9] = new Rule(RuleKeys.l, new NamedResolver[]{memberOrExtensionFunction, paramKind3, argKind});
        ruleArr[10] = new Rule(RuleKeys.p, new NamedResolver[]{memberOrExtensionFunction, paramKind2, propertyTypeChecker});
        ruleArr[11] = new Rule(RuleKeys.q, new NamedResolver[]{memberOrExtensionFunction, paramKind2, propertyTypeChecker});
        ruleArr[12] = new Rule(RuleKeys.d, new NamedResolver[]{MemberOrExtensionFunction.d}, DataTypes.t);
        ruleArr[13] = new Rule(RuleKeys.e, new NamedResolver[]{memberOrExtensionFunction, IntKind.INT, paramKind2, propertyTypeChecker});
        ruleArr[14] = new Rule(RuleKeys.s, new NamedResolver[]{memberOrExtensionFunction, paramKind2, propertyTypeChecker});
        ruleArr[15] = new Rule(RuleKeys.r, new NamedResolver[]{memberOrExtensionFunction, paramKind3});
        // This is the only rule whose key is built from two RuleKeys entries rather than one.
        ruleArr[16] = new Rule(m70.b0(new CacheKey[]{RuleKeys.n, RuleKeys.o}), new NamedResolver[]{memberOrExtensionFunction}, DataTypes.u);
        ruleArr[17] = new Rule(RuleKeys.t, new NamedResolver[]{memberOrExtensionFunction, ArgKindOther.c, paramKind2, propertyTypeChecker});
        RuleSpec ruleSpec = RuleKeys.m;
        ConversionKind conversionKind = ConversionKind.v;
        // Uses the five-argument constructor, passing null in the first and third positions.
        ruleArr[18] = new Rule(null, ruleSpec, null, conversionKind, new NamedResolver[]{memberOrExtensionFunction, paramKind3});
        // RULES is assigned last, after every slot of the array has been filled.
        RULES = m70.b0(ruleArr);
    }
}

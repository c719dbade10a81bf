/*
 * Each nested class holds stateless pairs of methods that scale a value into its category's base
 * unit and back out again. Any unit can then reach any other unit of the same category in two
 * calls: the source unit's to-base method, then the target unit's from-base method. For example, 2
 * inches become 0.0508 m through InchToMeter, and then 5.08 cm through MeterToCenti. Each
 * from-base method divides by, or subtracts, the same constant that its to-base partner multiplies
 * by, or adds, so a round trip returns the input apart from floating-point rounding.
 */
package com.gallerel.activitys.activitys6.converting;

/**
 * The conversions Converting2 chains through one base unit per category: square metres, metres,
 * kilograms and kelvin.
 */
public class ConvertingUnits {

    public static class Area {
        /**
         * One square metre holds 1e6 square millimetres, so the value shrinks by that factor. For
         * example, 2,500,000 mm² becomes 2.5 m².
         */
        public double sqMilliToMeter(double v) { return v / 1e6; }
        public double sqCentiToMeter(double v) { return v / 1e4; }
        /**
         * One square kilometre is 1000 m × 1000 m, which is 1e6 m².
         */
        public double sqKiloToMeter(double v) { return v * 1e6; }
        // The unit list calls this "فدان" (feddan), so it is the feddan's 4200.83 m².
        public double AcreToMeter(double v) { return v * 4200.83; }
        public double HectareToMeter(double v) { return v * 1e4; }
        public double sqMeterToMilli(double v) { return v * 1e6; }
        public double sqMeterToCenti(double v) { return v * 1e4; }
        public double sqMeterToKilo(double v) { return v / 1e6; }
        /**
         * This is the inverse of AcreToMeter and uses the same 4200.83 factor. For example,
         * 8401.66 m² becomes 2.0.
         */
        public double sqMeterToAcre(double v) { return v / 4200.83; }
        public double sqMeterToHectare(double v) { return v / 1e4; }
    }

    public static class Length {
        public double NanoToMeter(double v) { return v / 1e9; }
        public double MilliToMeter(double v) { return v / 1e3; }
        public double CentiToMeter(double v) { return v / 100; }
        public double KiloToMeter(double v) { return v * 1e3; }
        public double InchToMeter(double v) { return v * 0.0254; }
        public double FootToMeter(double v) { return v * 0.3048; }
        public double YardToMeter(double v) { return v * 0.9144; }
        public double MileToMeter(double v) { return v * 1609.344; }
        public double MeterToNano(double v) { return v * 1e9; }
        public double MeterToMilli(double v) { return v * 1e3; }
        public double MeterToCenti(double v) { return v * 100; }
        public double MeterToKilo(double v) { return v / 1e3; }
        public double MeterToInch(double v) { return v / 0.0254; }
        public double MeterToFoot(double v) { return v / 0.3048; }
        public double MeterToYard(double v) { return v / 0.9144; }
        public double MeterToMile(double v) { return v / 1609.344; }
    }

    public static class Weight {
        public double MilliToKilo(double v) { return v / 1e6; }
        /**
         * A kilogram holds 1e5 of the centi-unit and 1e4 of the deci-unit, which is why the
         * divisors step down from the milligram's 1e6.
         */
        public double CentiToKilo(double v) { return v / 1e5; }
        public double DeciToKilo(double v) { return v / 1e4; }
        public double GramToKilo(double v) { return v / 1e3; }
        public double MetricTonnesToKilo(double v) { return v * 1e3; }
        /**
         * 0.45359237 kg is the exact pound. The ounce factor on the next line is that value
         * divided by 16.
         */
        public double PoundsToKilo(double v) { return v * 0.45359237; }
        public double OuncesToKilo(double v) { return v * 0.028349523125; }
        public double KiloToMilli(double v) { return v * 1e6; }
        public double KiloToCenti(double v) { return v * 1e5; }
        public double KiloToDeci(double v) { return v * 1e4; }
        public double KiloToGram(double v) { return v * 1e3; }
        public double KiloToMetricTonnes(double v) { return v / 1e3; }
        public double KiloToPounds(double v) { return v / 0.45359237; }
        public double KiloToOunces(double v) { return v / 0.028349523125; }
    }

    public static class Temperature {
        public double CelsiTokelvin(double v) { return v + 273.15; }
        /**
         * Because v is a double, (v - 32) * 5 / 9 stays in floating point with no integer
         * division. For example, 212 °F becomes 180 * 5 / 9 = 100, and then 373.15 K.
         */
        public double FerToKelvin(double v) { return (v - 32) * 5 / 9 + 273.15; }
        public double KelvinToCelsi(double v) { return v - 273.15; }
        /**
         * This reverses FerToKelvin step by step. For example, 373.15 K becomes 100, and then 100
         * * 9 / 5 + 32 = 212 °F.
         */
        public double KelvinToFer(double v) { return (v - 273.15) * 9 / 5 + 32; }
    }
}

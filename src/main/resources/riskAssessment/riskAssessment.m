function [cdiNoncancer, cdiCancer, hazardQuotient, cancerRisk, hazardIndex, totalCancerRisk] = riskAssessment(concentration, intakeRate, exposureFrequency, exposureDuration, bodyWeight, averagingTimeNoncancer, averagingTimeCancer, referenceDose, slopeFactor)
%RISKASSESSMENT Human-health risk of exposure to chemicals, one element per
%chemical; a scalar input applies to all. Text inputs, as from the command
%line, are read as numbers or vectors (str2num).
intake = num(concentration) .* num(intakeRate) .* num(exposureFrequency) .* num(exposureDuration) ./ num(bodyWeight);
cdiNoncancer = intake ./ num(averagingTimeNoncancer);
cdiCancer = intake ./ num(averagingTimeCancer);
hazardQuotient = cdiNoncancer ./ num(referenceDose);
cancerRisk = cdiCancer .* num(slopeFactor);
hazardIndex = sum(hazardQuotient);
totalCancerRisk = sum(cancerRisk);
if nargout == 0
    fprintf('cdiNoncancer:%s\n', sprintf(' %g', cdiNoncancer));
    fprintf('cdiCancer:%s\n', sprintf(' %g', cdiCancer));
    fprintf('hazardQuotient:%s\n', sprintf(' %g', hazardQuotient));
    fprintf('cancerRisk:%s\n', sprintf(' %g', cancerRisk));
    fprintf('hazardIndex: %g\n', hazardIndex);
    fprintf('totalCancerRisk: %g\n', totalCancerRisk);
end
end

function value = num(value)
if ischar(value)
    value = str2num(value);
end
end
